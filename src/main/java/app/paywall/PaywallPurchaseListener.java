package app.paywall;

import java.util.List;

import billing.BillingResult;
import billing.PurchasesQueriedListener;
import billing.PurchasesUpdatedListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both callbacks go to onPurchasesUpdated, with the flag true only for queried purchases.
 */
public final class PaywallPurchaseListener implements PurchasesQueriedListener, PurchasesUpdatedListener {
    public final PaywallViewModel viewModel;

    @Override // billing.PurchasesQueriedListener
    public void onPurchasesQueried(BillingResult billingResult, List list) {
        PaywallViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Queried purchases must come as a non-null list. The update path below does not check its
        // list, which is passed on as it comes.
        Intrinsics.checkNotNullParameter(list, "purchases");
        viewModel.onPurchasesUpdated(billingResult, list, true);
    }

    @Override // billing.PurchasesUpdatedListener
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        PaywallViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        viewModel.onPurchasesUpdated(billingResult, list, false);
    }

    public PaywallPurchaseListener(PaywallViewModel viewModel, int i) {
        this.viewModel = viewModel;
    }
}
