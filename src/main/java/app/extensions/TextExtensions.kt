package app.extensions

/**
 * Text to show for an optional content string: null gives an empty string.
 */
fun String?.toDisplayText(): String = this ?: ""
