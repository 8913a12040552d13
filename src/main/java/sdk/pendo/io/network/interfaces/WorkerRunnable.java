/*
 * Runnable base that runs the subclass's execute, logs any Exception instead of passing it on, and
 * then disposes the attached worker.
 */
package sdk.pendo.io.network.interfaces;

import sdk.pendo.io.logging.InsertLogger;
import sdk.pendo.io.scheduling.WorkerHolder;

public abstract class WorkerRunnable implements Runnable {

    private WorkerHolder.Worker mWorker;

    public void setWorker(WorkerHolder.Worker worker) {
        this.mWorker = worker;
    }

    public abstract void execute();

    @Override
    public void run() {
        try {
            execute();
        } catch(Exception e) {
            InsertLogger.d(e, e.getMessage());
        } finally {
            // In finally, so disposal happens even when execute throws; the worker is null when
            // setWorker was never called.
            if (mWorker != null && !mWorker.isDisposed())
                mWorker.dispose();
        }
    }
}
