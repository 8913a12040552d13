package app.paywall;

import java.util.List;

import billing.BillingResult;
import billing.PurchasesQueriedListener;
import billing.PurchasesUpdatedListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * A single object receives both query results and live purchase updates and forwards both to
 * handlePurchaseResult. The last argument is true only for queried purchases.
 */
public final class LegacyPaywallPurchaseListener implements PurchasesQueriedListener, PurchasesUpdatedListener {
    public final LegacyPaywallViewModel viewModel;

    @Override // billing.PurchasesQueriedListener
    public void onPurchasesQueried(BillingResult billingResult, List list) {
        LegacyPaywallViewModel viewModel = this.viewModel;
        // The purchase list is passed on without a null check.
        Intrinsics.checkNotNullExpressionValue(billingResult, "billingResult");
        viewModel.handlePurchaseResult(billingResult, list, true);
    }

    @Override // billing.PurchasesUpdatedListener
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        LegacyPaywallViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        viewModel.handlePurchaseResult(billingResult, list, false);
    }

    public LegacyPaywallPurchaseListener(LegacyPaywallViewModel viewModel, int i) {
        this.viewModel = viewModel;
    }
}
