package logging

import app.logging.CrashlyticsLogger
import app.logging.LoggerProvider

/** Other names for the app logger (LoggerProvider.logger implements each). */
interface Logger : app.logging.Logger

interface DefaultLogger : Logger {
    fun log(tag: String, msg: String)
}

interface NoOpLogger : Logger

interface AppLogger : Logger {
    fun debug(tag: String?, msg: String)
}

val logger: CrashlyticsLogger get() = LoggerProvider.logger
