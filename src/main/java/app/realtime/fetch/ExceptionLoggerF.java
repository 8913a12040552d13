/*
 * Failure listener that logs any exception through CrashlyticsLogger.logError on
 * LoggerProvider.logger, with identical kind 0 and default branches.
 */
package app.realtime.fetch;

import app.logging.CrashlyticsLogger;
import app.logging.LoggerProvider;

import com.google.android.gms.tasks.OnFailureListener;

public final class ExceptionLoggerF implements OnFailureListener {

    public final int kind;

    public ExceptionLoggerF(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        switch (kind) {
            case 0:
                ((CrashlyticsLogger) LoggerProvider.logger).logError(e);
                break;
            default:
                ((CrashlyticsLogger) LoggerProvider.logger).logError(e);
                break;
        }
    }

    /**
     * Shared instances for kind 0 and kind 1, which reaches the default branch.
     */
    public static final ExceptionLoggerF FIRST = new ExceptionLoggerF(0);
    public static final ExceptionLoggerF SECOND = new ExceptionLoggerF(1);

}
