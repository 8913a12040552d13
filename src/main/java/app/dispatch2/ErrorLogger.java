/*
 * Failure listener for Google Play services tasks, with three reactions selected by a kind fixed
 * at construction. Kind 0 logs through the Braze logger under the tag ErrorLogger. Kind 1 and
 * every other value go to the application logger from LoggerProvider. The shared constants cover
 * kinds 0, 1 and 2.
 */
package app.dispatch2;

import com.google.android.gms.tasks.OnFailureListener;
import app.logging.AppLogger;
import app.logging.LoggerProvider;

import com.braze.support.BrazeLogger;

public final class ErrorLogger implements OnFailureListener {
    public static final ErrorLogger LOG_ONLY = new ErrorLogger(0);
    public static final ErrorLogger LOG_IT = new ErrorLogger(1);
    public static final ErrorLogger LOG_DEFAULT = new ErrorLogger(2);

    public final int kind;

    public ErrorLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception exception) {
        switch (kind) {
            case 0: {
                // Was Braze-internal bo.app.n4.b (a failure lambda of an older Braze), absent from Braze 30: logged
                // through the Braze logger instead.
                BrazeLogger.e("ErrorLogger", "Task failed", exception);
                break;
            }
            case 1: {
                ((AppLogger)LoggerProvider.logger).logError(exception);
                break;
            }
            // The default branch matches the kind 1 branch, so LOG_DEFAULT and LOG_IT behave the
            // same.
            default: {
                ((AppLogger)LoggerProvider.logger).logError(exception);
                break;
            }
        }
    }
}
