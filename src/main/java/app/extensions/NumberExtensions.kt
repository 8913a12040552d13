package app.extensions

/** The value, or 0 when it is null. */
fun Int?.toIntOrZero(): Int = this ?: 0

fun Long?.toLongOrZero(): Long = this ?: 0L
