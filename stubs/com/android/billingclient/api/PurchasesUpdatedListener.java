// Stand-in for Play Billing's com.android.billingclient.api.PurchasesUpdatedListener: the purchase-flow callback.
package com.android.billingclient.api;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, java.util.List<Purchase> purchases);
}
