package util

import app.util.AppUtils
import java.util.Calendar

/** The date helpers of app.util.AppUtils as Kotlin extensions. */
fun String?.parseUtcDate(): Calendar? = AppUtils.parseUtcDate(this)

fun String?.parseIsoDate(): Calendar? = AppUtils.parseIsoDate(this)

fun Calendar.isSameDay(other: Calendar): Boolean = AppUtils.isSameDay(this, other)

fun todayString(): String = AppUtils.todayString()
