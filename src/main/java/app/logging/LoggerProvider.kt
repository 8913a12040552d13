package app.logging

object LoggerProvider {

    /**
     * One CrashlyticsLogger shared app-wide, created on first access to this object.
     */
    val logger: Logger2 = CrashlyticsLogger()
}
