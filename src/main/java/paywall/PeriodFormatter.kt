/*
 * Builds a purchase description from Play Billing SkuDetails. formatPeriod splits an ISO 8601
 * period string such as "P1W" into a unit letter and an amount, then hands them to a formatter.
 * The trial goes through TrialPeriodFormatter and the billing period through
 * SubscriptionPeriodFormatter, and both read this class's context.
 */
package paywall

import android.content.Context
import com.android.billingclient.api.SkuDetails
import com.pridevex.android.R

class PeriodFormatter(val context: Context) {
  fun formatPurchaseDescription(skuDetails: SkuDetails): String {
    val trial = formatPeriod(skuDetails.freeTrialPeriod, TrialPeriodFormatter(this))
    val price = skuDetails.price
    val subscriptionPeriod = skuDetails.subscriptionPeriod
    val recurringAmount = formatPeriod(subscriptionPeriod, SubscriptionPeriodFormatter(this))
    return context.getString(R.string.purchase_description, trial, price, recurringAmount)
  }

  fun formatPeriod(period: String, formatter: (Char, Int) -> String): String {
    // Any period without a 'P', including an empty one, throws.
    if (!period.contains("P")) {
      throw IllegalArgumentException("$period is not a valid period")
    }
    // The unit is the last character and the amount is all digits joined together, so "P3D" gives
    // ('D', 3).
    val durationCode = period.last()
    val durationAmount = period.filter { it.isDigit() }.toInt()
    return formatter.invoke(durationCode, durationAmount)
  }
}
