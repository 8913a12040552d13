package app.time

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

/**
 * Duration helpers working on the packed raw [Long] value: the lowest bit selects
 * milliseconds (1) or nanoseconds (0), the remaining bits hold the amount.
 */
class TimeSpan : Comparable<TimeSpan> {

    // Instances carry no value of their own, so they all compare equal.
    override fun compareTo(other: TimeSpan): Int = 0

    /**
     * Consistent with compareTo and hashCode: every TimeSpan equals every other.
     */
    override fun equals(other: Any?): Boolean = other is TimeSpan

    override fun hashCode(): Int = 0

    override fun toString(): String = "0s"

    companion object {
        const val ZERO = 0
        val INFINITE = (4611686018427387903L shl 1) + 1 // raw value of kotlin.time durationOfMillis
        val NEG_INFINITE = (-4611686018427387903L shl 1) + 1

        fun Long.isNegative(): Boolean = this < 0L
        /**
         * Matches only the two exact sentinel values; other large values count as finite.
         */
        fun Long.isInfinite(): Boolean = this == INFINITE || this == NEG_INFINITE

        fun Long.inHours(): Long = this.inUnit(DurationUnit.HOURS)

        /**
         * Whole minutes modulo 60, so 90 minutes gives 30; a negative amount gives a negative
         * remainder.
         */
        fun Long.minutesPart(): Int =
            if (this.isInfinite()) 0 else (this.inUnit(DurationUnit.MINUTES) % 60).toInt()

        fun Long.secondsPart(): Int =
            if (this.isInfinite()) 0 else (this.inUnit(DurationUnit.SECONDS) % 60).toInt()

        fun Long.nanosecondsPart(): Int {
            if (this.isInfinite()) return 0
            // Lowest bit 1 means the amount is in milliseconds: raw 3001 holds 1500 ms, giving 500
            // * 1,000,000 = 500,000,000.
            return if ((this.toInt() and 1) == 1) {
                ((this shr 1) % 1000 * 1000000).toInt()
            } else {
                ((this shr 1) % 1000000000).toInt()
            }
        }

        fun Long.inUnit(unit: DurationUnit): Long {
            return when (this) {
                // Sentinels map to the Long extremes whatever the requested unit.
                INFINITE -> Long.MAX_VALUE
                NEG_INFINITE -> Long.MIN_VALUE
                else -> {
                    // Arithmetic shift keeps the sign of negative amounts.
                    val value = this shr 1
                    val sourceUnit =
                        if ((this.toInt() and 1) == 0) DurationUnit.NANOSECONDS else DurationUnit.MILLISECONDS
                    unit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
                }
            }
        }
    }
}
