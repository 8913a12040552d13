/*
 * Failure listener that logs the exception through the CrashlyticsLogger held in
 * LoggerProvider.logger, and each of its three switch branches does exactly that.
 */
package app.realtime.fetch;

import app.logging.CrashlyticsLogger;
import app.logging.LoggerProvider;

import com.google.android.gms.tasks.OnFailureListener;

public final class ExceptionLoggerD implements OnFailureListener {

    public final int kind;

    public ExceptionLoggerD(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        switch (kind) {
            case 0:
                ((CrashlyticsLogger) LoggerProvider.logger).logError(e);
                break;
            case 1:
                ((CrashlyticsLogger) LoggerProvider.logger).logError(e);
                break;
            default:
                ((CrashlyticsLogger) LoggerProvider.logger).logError(e);
                break;
        }
    }

    /**
     * Kinds 0, 1 and 2; an unlisted kind reaches the default branch, which logs in the same way.
     */
    public static final ExceptionLoggerD FIRST = new ExceptionLoggerD(0);
    public static final ExceptionLoggerD SECOND = new ExceptionLoggerD(1);
    public static final ExceptionLoggerD THIRD = new ExceptionLoggerD(2);

}
