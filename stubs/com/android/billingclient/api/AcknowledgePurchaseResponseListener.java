// Stand-in for Play Billing's com.android.billingclient.api.AcknowledgePurchaseResponseListener: the acknowledgement callback.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
