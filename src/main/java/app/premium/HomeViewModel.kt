package app.premium

import com.android.billingclient.api.Purchase

/** Orders purchases newest first (by purchase time), as resolvePurchaseDetails takes the first. */
class HomeViewModel : Comparator<Purchase> {
    override fun compare(o1: Purchase, o2: Purchase): Int = o2.purchaseTime.compareTo(o1.purchaseTime)
}
