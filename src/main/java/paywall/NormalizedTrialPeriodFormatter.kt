/*
 * Turns a period unit letter and amount into a localized plural string. It works like
 * TrialPeriodFormatter but takes its context from a PriceFormatter, and it first rewrites the
 * period through normalizePeriod.
 */
package paywall

import com.pridevex.android.R

class NormalizedTrialPeriodFormatter(
  private val receiver: PriceFormatter
) : Function2<Char, Int, String> {
  override fun invoke(periodCode: Char, periodAmount: Int): String {
    // For example, ('W', 1) becomes ('D', 7) and selects the day plural; ('W', 2) stays in weeks.
    val (durationCode, durationAmount) = normalizePeriod(periodCode, periodAmount)

    val res = when (durationCode) {
      'Y' -> R.plurals.year_period
      'M' -> R.plurals.month_period
      'W' -> R.plurals.week_period
      'D' -> R.plurals.day_period
      else -> throw IllegalArgumentException("$durationCode is not a valid duration")
    }

    // The amount is passed twice: once to choose the plural form and once as the number in the
    // text.
    return receiver.context.resources.getQuantityString(res, durationAmount, durationAmount)
  }
}

// A single week is shown as seven days.
private fun normalizePeriod(code: Char, amount: Int): Pair<Char, Int> =
    if (code == 'W' && amount == 1) Pair('D', 7) else Pair(code, amount)
