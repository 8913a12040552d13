/*
 * Reports a failed task's exception to the crash logger: onFailure casts LoggerProvider.logger to
 * CrashlyticsLogger and calls logError with the exception, and every kind takes that same path.
 */
package app.realtime.fetch;

import app.logging.CrashlyticsLogger;
import app.logging.LoggerProvider;

import com.google.android.gms.tasks.OnFailureListener;

public final class ExceptionLoggerA implements OnFailureListener {

    public final int kind;

    public ExceptionLoggerA(int kind) {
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
     * Shared instances for kinds 0, 1 and 2; any other kind falls to the default branch and logs
     * the same way.
     */
    public static final ExceptionLoggerA FIRST = new ExceptionLoggerA(0);
    public static final ExceptionLoggerA SECOND = new ExceptionLoggerA(1);
    public static final ExceptionLoggerA THIRD = new ExceptionLoggerA(2);

}
