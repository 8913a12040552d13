package app.logging

/** The names callers give the app logger; LoggerProvider.logger (a CrashlyticsLogger) is each of them. */
interface Logger : Logger2

interface AppLogger : Logger {
    fun logError(throwable: Throwable)
}

interface ErrorReporter : AppLogger

object ErrorReporting {
    val reporter: Logger get() = LoggerProvider.logger
}

val logger: CrashlyticsLogger get() = LoggerProvider.logger

val ELOG: CrashlyticsLogger get() = LoggerProvider.logger
