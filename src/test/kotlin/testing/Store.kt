package testing

import com.android.billingclient.api.BillingClient

/** The billing stand-in unpaid again and owning nothing: its purchases would otherwise follow the next test's user. */
fun unpaidStore() {
    BillingClient.paid = false
    synchronized(BillingClient.owned) { BillingClient.owned.clear() }
}
