package dates

import app.util.AppUtils
import java.util.Calendar

fun parseUtcDate(input: String?): Calendar? = AppUtils.parseUtcDate(input)
