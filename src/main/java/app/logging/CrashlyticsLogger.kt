/*
 * Sends app logging to Firebase Crashlytics under many method names. Throwables are recorded as
 * non-fatals through logError, and plain or tagged messages go to the Crashlytics log. The debug,
 * info, event and screen-view variants all end in logDebug or logInfo.
 */
package app.logging

import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsLogger : ErrorReporter, logging.DefaultLogger, logging.NoOpLogger, logging.AppLogger {

    /**
     * Taken from FirebaseCrashlytics.getInstance() when the logger is constructed, so Firebase
     * must already be initialized by then.
     */
    private val reporter = FirebaseCrashlytics.getInstance()

    override fun log(tag: String, throwable: Throwable, msg: String) {
        // Hands the throwable to the reporter, which records it as a non-fatal
        reporter.recordException(throwable)
    }

    override fun logError(throwable: Throwable) {
        val tag = "LOGGER"
        val msg = "Error"
        // The fixed tag and message fill the three-argument log, which records only the throwable.
        log(tag, throwable, msg)
    }

    fun logDebug(tag: String?, msg: String) {

    }

    fun logInfo(tag: String?, msg: String) {

    }

    fun log(msg: String) = reporter.log(msg)

    /**
     * Joins tag and message with a colon, e.g. tag Sync and msg done log Sync:done.
     */
    override fun log(tag: String, msg: String) = reporter.log("$tag:$msg")

    fun logDebug(msg: String) = logDebug(null, msg)

    fun logInfo(msg: String) = logInfo(null, msg)

    fun logMessage(msg: String) = logDebug(null, msg)

    fun debug(msg: String) = logDebug(null, msg)

    override fun debug(tag: String?, msg: String) = logDebug(tag, msg)

    fun d(msg: String) = logDebug(null, msg)

    fun i(msg: String) = logInfo(null, msg)

    fun e(msg: String) = log(msg)

    fun error(tag: String, msg: String) = log(tag, msg)

    fun logEvent(tag: String?, msg: String) = logDebug(tag, msg)

    fun event(msg: String) = logDebug(null, msg)

    fun logScreenView(screenName: String) = logDebug("SCREEN_VIEW", screenName)

    fun recordException(throwable: Throwable) = logError(throwable)

    fun logException(throwable: Throwable) = logError(throwable)
}
