package app.util

/** Builds ids and messages by joining a prefix and a value. */
object ContentIdFactory {
    @JvmStatic
    fun concat(prefix: String, value: Any?): String = prefix + value

    @JvmStatic
    fun createId(prefix: String, name: String?): String = prefix + name
}
