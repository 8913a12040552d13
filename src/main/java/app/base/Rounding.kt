package app.base

import kotlin.math.roundToInt

/** A fractional count as the whole number shown to the user, rounded half up: 19.5 gives 20. */
fun roundToDisplay(value: Float): Int = value.roundToInt()
