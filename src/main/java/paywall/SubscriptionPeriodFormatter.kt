/*
 * Maps a period unit letter to a fixed per-unit string from the owning PeriodFormatter's context.
 * The amount is ignored, so "P3M" reads the same as "P1M".
 */
package paywall

import com.pridevex.android.R

class SubscriptionPeriodFormatter(
  private val receiver: PeriodFormatter
) : Function2<Char, Int, String> {
  override fun invoke(durationCode: Char, durationAmount: Int): String {
    // Only Y, M, W and D are accepted; any other letter throws.
    val res = when (durationCode) {
      'Y' -> R.string.per_year
      'M' -> R.string.per_month
      'W' -> R.string.per_week
      'D' -> R.string.per_day
      else -> throw IllegalArgumentException("$durationCode is not a valid duration")
    }

    return receiver.context.getString(res)
  }
}
