/*
 * Failure listener for Google Play services tasks, whose reaction to an exception depends on an
 * integer kind fixed at construction. Kind 0 writes the exception to the Braze logger under the
 * tag ErrorHandler. Kinds 1 and 2, and any other value such as 3, pass it to the application
 * logger held in LoggerProvider. The four shared constants cover kinds 0 to 3, so callers can pass
 * one of them instead of constructing a listener.
 */
package app.dispatch2;

import com.google.android.gms.tasks.OnFailureListener;
import app.logging.AppLogger;
import app.logging.LoggerProvider;

import com.braze.support.BrazeLogger;

public final class ErrorHandler implements OnFailureListener {
    public static final ErrorHandler LOG_ONLY = new ErrorHandler(0);
    public static final ErrorHandler LOG_DEFAULT = new ErrorHandler(3);
    public static final ErrorHandler LOG_EXCEPTION = new ErrorHandler(2);
    public static final ErrorHandler LOG_IT = new ErrorHandler(1);
    public final int kind;

    public ErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception exception) {
        switch (kind) {
            case 0: {
                // Was Braze-internal bo.app.n4.a (a failure lambda of an older Braze), absent from Braze 30: logged
                // through the Braze logger instead.
                BrazeLogger.e("ErrorHandler", "Task failed", exception);
                break;
            }
            case 1: {
                ((AppLogger)LoggerProvider.logger).logError(exception);
                break;
            }
            // Kinds 1 and 2 and the default branch run the same call, so LOG_IT, LOG_EXCEPTION and
            // LOG_DEFAULT log identically.
            case 2: {
                ((AppLogger)LoggerProvider.logger).logError(exception);
                break;
            }
            default: {
                ((AppLogger)LoggerProvider.logger).logError(exception);
                break;
            }
        }
    }
}
