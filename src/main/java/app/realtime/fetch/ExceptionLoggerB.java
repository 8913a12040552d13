/*
 * Failure listener that passes each exception to logError on LoggerProvider.logger cast to
 * CrashlyticsLogger, with the same call in all three branches of the kind switch.
 */
package app.realtime.fetch;

import app.logging.CrashlyticsLogger;
import app.logging.LoggerProvider;

import com.google.android.gms.tasks.OnFailureListener;

public final class ExceptionLoggerB implements OnFailureListener {

    public final int kind;

    public ExceptionLoggerB(int kind) {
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
     * One instance per kind 0 to 2; if LoggerProvider.logger is not a CrashlyticsLogger, the cast
     * throws ClassCastException inside onFailure.
     */
    public static final ExceptionLoggerB FIRST = new ExceptionLoggerB(0);
    public static final ExceptionLoggerB SECOND = new ExceptionLoggerB(1);
    public static final ExceptionLoggerB THIRD = new ExceptionLoggerB(2);

}
