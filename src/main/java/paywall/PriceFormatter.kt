/*
 * Computes a discounted price from a SKU's price in micros and a fraction, formats it as money in
 * the SKU's currency, and puts it in place of the {{price}} placeholder in the given text.
 */
package paywall

import android.content.Context
import com.android.billingclient.api.SkuDetails
import pricing.PriceConversions
import java.text.NumberFormat
import java.util.Currency

class PriceFormatter(val context: Context) {
  fun formatPrice(
    text: String,
    fractionAmount: Float,
    skuDetails: SkuDetails
  ): String {
    val rawOriginalPrice = PriceConversions.toPriceValue(skuDetails.priceAmountMicros)
    // For example, a fraction of 0.5 on a price of 9.99 gives 4.995, which is then rounded to at
    // most two fraction digits.
    val rawDiscountedPrice = rawOriginalPrice * fractionAmount

    val currency = skuDetails.priceCurrencyCode
    // The default locale decides the symbol placement and the separators; only the currency comes
    // from the SKU.
    val formatter = NumberFormat.getCurrencyInstance().apply {
      maximumFractionDigits = 2
      this.currency = Currency.getInstance(currency)
    }
    val discountedPrice = formatter.format(rawDiscountedPrice)
    return text.replace("{{price}}", discountedPrice)
  }
}
