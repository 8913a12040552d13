package app.paywall

import com.android.billingclient.api.SkuDetails
import pricing.PriceConversions

/** The SKU's price in currency units (priceAmountMicros / 1,000,000). */
val SkuDetails.priceAmount: Double get() = PriceConversions.toPriceValue(priceAmountMicros)
