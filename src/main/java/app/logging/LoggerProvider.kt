/*
 * Holds one shared CrashlyticsLogger, created with the object, and exposes it under four names.
 */
package app.logging

object LoggerProvider {

    @JvmField
    val logger: CrashlyticsLogger = CrashlyticsLogger()

    @JvmField
    val LOGGER: CrashlyticsLogger = logger

    fun getLogger(): CrashlyticsLogger = logger

    @JvmStatic
    fun getInstance(): CrashlyticsLogger = logger
}
