package app.format

import java.text.NumberFormat

/** A count with the locale's grouping, e.g. 1234567 as "1,234,567". */
fun Int.formatCount(): String = NumberFormat.getIntegerInstance().format(this)
