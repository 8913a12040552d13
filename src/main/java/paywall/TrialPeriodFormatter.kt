/*
 * Maps a period unit letter and amount to a localized plural string, using the owning
 * PeriodFormatter's context. Unlike NormalizedTrialPeriodFormatter, a single week stays in weeks.
 */
package paywall

import com.pridevex.android.R

class TrialPeriodFormatter(
  private val receiver: PeriodFormatter
) : Function2<Char, Int, String> {
  override fun invoke(durationCode: Char, durationAmount: Int): String {
    val res = when (durationCode) {
      'Y' -> R.plurals.year_period
      'M' -> R.plurals.month_period
      'W' -> R.plurals.week_period
      'D' -> R.plurals.day_period
      else -> throw IllegalArgumentException("$durationCode is not a valid duration")
    }

    // The amount picks the plural form and also fills the number, so ('M', 3) selects the month
    // plural for three.
    return receiver.context.resources.getQuantityString(res, durationAmount, durationAmount)
  }
}
