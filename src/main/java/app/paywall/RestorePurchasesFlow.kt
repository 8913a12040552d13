package app.paywall

internal class RestorePurchasesFlow(private val viewModel: PaywallViewModel) {
    fun run() {
        // Subscriptions and one-time products are queried separately, each with its own listener.
        viewModel.billingClient.queryPurchases("subs", PaywallPurchaseListener(viewModel, 1))
        viewModel.billingClient.queryPurchases("inapp", PaywallPurchaseListener(viewModel, 1))
    }
}
