package app.extensions

/** The number, or 0 when it is missing. */
fun Int?.toIntOrZero(): Int = this ?: 0

/** The number, or 0 when it is missing. */
fun Long?.toLongOrZero(): Long = this ?: 0L
