package app.config

/**
 * Switches for features that can be turned off in the build.
 */
object FeatureFlags {
    var hapticsEnabled: Boolean = true
}
