/*
 * Failure listener with two switch branches, kind 0 and default, both casting
 * LoggerProvider.logger to CrashlyticsLogger and logging the exception through logError.
 */
package app.realtime.fetch;

import app.logging.CrashlyticsLogger;
import app.logging.LoggerProvider;

import com.google.android.gms.tasks.OnFailureListener;

public final class ExceptionLoggerE implements OnFailureListener {

    public final int kind;

    public ExceptionLoggerE(int kind) {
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
     * Kinds 0 and 1; kind 1 and any other value take the default branch.
     */
    public static final ExceptionLoggerE FIRST = new ExceptionLoggerE(0);
    public static final ExceptionLoggerE SECOND = new ExceptionLoggerE(1);

}
