package haptics

/** Whether the device can vibrate, set once at process start. */
object HapticsSettings {
    @JvmField
    var hasVibrator: Boolean = false
}
