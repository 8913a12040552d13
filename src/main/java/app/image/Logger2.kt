package app.image

/**
 * Callers compare level against android.util.Log priorities before calling log.
 */
interface Logger2 {

    /** The minimum level of logs to output. */
    val level: Int

    /** Output the [message] with the severity specified by [level]. */
    fun log(tag: String, level: Int, message: String?, throwable: Throwable?)
}
