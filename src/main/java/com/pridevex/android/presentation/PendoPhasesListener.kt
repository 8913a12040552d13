/*
 * Receives the Pendo SDK's initialization phase callbacks (started, complete, failed) and writes
 * each phase as a debug log line under the "Pendo" tag.
 */
package com.pridevex.android.presentation

import app.logging.LoggerProvider
import sdk.pendo.io.PendoPhasesCallbackInterface

class PendoPhasesListener : PendoPhasesCallbackInterface{
    override fun onInitComplete() {
        LoggerProvider.logger.logDebug("Pendo", "onInitComplete")
    }

    override fun onInitFailed() {
        LoggerProvider.logger.logDebug("Pendo", "onInitFailed")
    }

    override fun onInitStarted() {
        LoggerProvider.logger.logDebug("Pendo", "onInitStarted")
    }
}
