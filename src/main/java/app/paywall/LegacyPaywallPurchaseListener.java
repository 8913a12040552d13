/*
 * Adapts Play Billing callbacks to the older paywall view model by sending both kinds of callback
 * to handlePurchaseResult. A flag tells the two apart: true for the result of querying existing
 * purchases, false for a live purchase update.
 */
package app.paywall;

import java.util.List;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import kotlin.jvm.internal.Intrinsics;

public final class LegacyPaywallPurchaseListener implements PurchasesResponseListener, PurchasesUpdatedListener {
    public final LegacyPaywallViewModel viewModel;

    @Override // com.android.billingclient.api.PurchasesResponseListener
    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        LegacyPaywallViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullExpressionValue(billingResult, "billingResult");
        // The purchase list is passed on without a null check, unlike the billing result.
        viewModel.handlePurchaseResult(billingResult, list, true);
    }

    @Override // com.android.billingclient.api.PurchasesUpdatedListener
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        LegacyPaywallViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Same handler as the query path, only the last argument differs.
        viewModel.handlePurchaseResult(billingResult, list, false);
    }

    public LegacyPaywallPurchaseListener(LegacyPaywallViewModel viewModel, int i) {
        this.viewModel = viewModel;
    }
}
