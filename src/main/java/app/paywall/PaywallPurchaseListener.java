/*
 * Forwards Play Billing callbacks to the paywall view model's onPurchasesUpdated, marking query
 * responses true and live purchase updates false so that one method handles both.
 */
package app.paywall;

import java.util.List;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import kotlin.jvm.internal.Intrinsics;

public final class PaywallPurchaseListener implements PurchasesResponseListener, PurchasesUpdatedListener {
    public final PaywallViewModel viewModel;

    @Override // com.android.billingclient.api.PurchasesResponseListener
    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        PaywallViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // A query response must carry a non-null purchase list; the update path below passes its
        // list on unchecked.
        Intrinsics.checkNotNullParameter(list, "purchases");
        viewModel.onPurchasesUpdated(billingResult, list, true);
    }

    @Override // com.android.billingclient.api.PurchasesUpdatedListener
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        PaywallViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // false marks a purchase update pushed by billing rather than the answer to a query.
        viewModel.onPurchasesUpdated(billingResult, list, false);
    }

    public PaywallPurchaseListener(PaywallViewModel viewModel, int i) {
        this.viewModel = viewModel;
    }
}
