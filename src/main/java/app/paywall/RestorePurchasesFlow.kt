/*
 * Queries owned subscription and in-app purchases, each reported to its own
 * PaywallPurchaseListener.
 */
package app.paywall

internal class RestorePurchasesFlow(private val viewModel: PaywallViewModel) {
    fun run() {
        viewModel.billingClient.queryPurchasesAsync("subs", PaywallPurchaseListener(viewModel, 1))
        viewModel.billingClient.queryPurchasesAsync("inapp", PaywallPurchaseListener(viewModel, 1))
    }
}
