/*
 * Maps the seven days, Sunday first, to short and long string resources and to the numbers 1 to 7,
 * the same numbering as java.util.Calendar's day constants. NONE is a sentinel that uses -1 and
 * the none string for both labels. The companion converts numbers and strings into days and back.
 * The number lookups and the exact-string lookup fall back to NONE, while the lenient list parser
 * drops unknown entries.
 */
package com.pridevex.android.domain.model.legacy

import com.pridevex.android.R

import java.util.Locale

enum class WeekDay(val shortRes: Int, val longRes: Int, val calendarUnit: Int) {
    SUNDAY(R.string.short_sunday, R.string.long_sunday, 1),
    MONDAY(R.string.short_monday, R.string.long_monday, 2),
    TUESDAY(R.string.short_tuesday, R.string.long_tuesday, 3),
    WEDNESDAY(R.string.short_wednesday, R.string.long_wednesday, 4),
    THURSDAY(R.string.short_thursday, R.string.long_thursday, 5),
    FRIDAY(R.string.short_friday, R.string.long_friday, 6),
    SATURDAY(R.string.short_saturday, R.string.long_saturday, 7),
    /**
     * Returned by the single-value and number-list lookups for any unmatched input; -1 never
     * equals a real day's number.
     */
    NONE(R.string.none, R.string.none, -1);

    companion object {

        /**
         * Maps each number in order and keeps the list length: [1, 8, 7] gives [SUNDAY, NONE,
         * SATURDAY].
         */
        fun fromCalendarUnitList(value: List<Int>): List<WeekDay> {
            return value.map { calendarUnit ->
                when (calendarUnit) {
                    SUNDAY.calendarUnit -> SUNDAY
                    MONDAY.calendarUnit -> MONDAY
                    TUESDAY.calendarUnit -> TUESDAY
                    WEDNESDAY.calendarUnit -> WEDNESDAY
                    THURSDAY.calendarUnit -> THURSDAY
                    FRIDAY.calendarUnit -> FRIDAY
                    SATURDAY.calendarUnit -> SATURDAY
                    else -> NONE
                }
            }
        }

        /**
         * Matches exact lowercase names only, because toString is not overridden and returns the
         * enum name: "monday" gives MONDAY but "Monday" gives NONE.
         */
        fun fromString(value: String): WeekDay {
            return when (value) {
                SUNDAY.toString().lowercase(Locale.ROOT) -> SUNDAY
                MONDAY.toString().lowercase(Locale.ROOT) -> MONDAY
                TUESDAY.toString().lowercase(Locale.ROOT) -> TUESDAY
                WEDNESDAY.toString().lowercase(Locale.ROOT) -> WEDNESDAY
                THURSDAY.toString().lowercase(Locale.ROOT) -> THURSDAY
                FRIDAY.toString().lowercase(Locale.ROOT) -> FRIDAY
                SATURDAY.toString().lowercase(Locale.ROOT) -> SATURDAY
                else -> NONE
            }
        }

        /**
         * Single-number form of fromCalendarUnitList, so 0 or 8 gives NONE.
         */
        fun fromCalendarUnit(calendarUnit: Int): WeekDay {
            return when (calendarUnit) {
                SUNDAY.calendarUnit -> SUNDAY
                MONDAY.calendarUnit -> MONDAY
                TUESDAY.calendarUnit -> TUESDAY
                WEDNESDAY.calendarUnit -> WEDNESDAY
                THURSDAY.calendarUnit -> THURSDAY
                FRIDAY.calendarUnit -> FRIDAY
                SATURDAY.calendarUnit -> SATURDAY
                else -> NONE
            }
        }

        /**
         * All real days, Sunday first, without NONE.
         */
        fun toList(): List<WeekDay> {
            return listOf(SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY)
        }

        /**
         * Lowercase names in the same order as toList(), in exactly the form that fromString
         * accepts.
         */
        fun toStrList(): List<String> {
            return listOf(
                SUNDAY.toString().lowercase(Locale.ROOT),
                MONDAY.toString().lowercase(Locale.ROOT),
                TUESDAY.toString().lowercase(Locale.ROOT),
                WEDNESDAY.toString().lowercase(Locale.ROOT),
                THURSDAY.toString().lowercase(Locale.ROOT),
                FRIDAY.toString().lowercase(Locale.ROOT),
                SATURDAY.toString().lowercase(Locale.ROOT)
            )
        }

        /**
         * Lowercases each entry before comparing and drops unknown entries instead of mapping them
         * to NONE; null input gives an empty list. For example, ["Monday", "x", "FRIDAY"] gives
         * [MONDAY, FRIDAY].
         */
        fun toList(list: List<String>?): List<WeekDay> {
            return list
                ?.mapNotNull { str ->
                    when (str.lowercase(Locale.ROOT)) {
                        SUNDAY.name.lowercase(Locale.ROOT) -> SUNDAY
                        MONDAY.name.lowercase(Locale.ROOT) -> MONDAY
                        TUESDAY.name.lowercase(Locale.ROOT) -> TUESDAY
                        WEDNESDAY.name.lowercase(Locale.ROOT) -> WEDNESDAY
                        THURSDAY.name.lowercase(Locale.ROOT) -> THURSDAY
                        FRIDAY.name.lowercase(Locale.ROOT) -> FRIDAY
                        SATURDAY.name.lowercase(Locale.ROOT) -> SATURDAY
                        else -> null
                    }
                }
                ?: emptyList()
        }
    }
}
