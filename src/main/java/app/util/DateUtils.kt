@file:JvmName("DateUtilsKt")

package app.util

import java.util.Calendar

/** Kotlin names for the date helpers of AppUtils. */
fun parseUtcDate(input: String?): Calendar? = AppUtils.parseUtcDate(input)

fun String?.toCalendar(): Calendar? = AppUtils.parseIso8601(this)

object DateUtils {
    @JvmStatic
    fun formatIsoDate(millis: Long?): String? = AppUtils.formatIsoDate(millis)
}
