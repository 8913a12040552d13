package app.logging

import java.util.Date
import lg.f_2
import pg.g_2
import pg.t_2

class CrashlyticsLogger : Logger2 {

    /**
     * The reporter is fetched once, when this logger is built.
     */
    private val reporter = f_2.a()

    /**
     * Tag and msg are not passed on; only the throwable reaches the reporter.
     */
    override fun log(tag: String, throwable: Throwable, msg: String) {
        // Hands the throwable with the current thread and time to the reporter's background worker
        val controller = reporter.a.f
        val thread = Thread.currentThread()
        val date = Date()
        val worker = controller.e
        val task = t_2(controller, date, throwable, thread)
        worker.b(g_2(worker, task))
    }

    fun logError(throwable: Throwable) {
        val tag = "LOGGER"
        val msg = "Error"
        log(tag, throwable, msg)
    }

    fun logDebug(tag: String?, msg: String) {

    }

    fun logInfo(tag: String?, msg: String) {

    }
}
