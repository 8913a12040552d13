package pricing

/** Price conversions for store prices, which come in micro-units (1,000,000 = one unit). */
object PriceConversions {
    fun toPriceValue(priceMicros: Long): Double = priceMicros / 1_000_000.0
}
