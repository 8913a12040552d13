package develop

/**
 * Last text typed into the developer screen's input.
 */
object DebugPrefs {
    @JvmField
    var lastInput = ""
}
