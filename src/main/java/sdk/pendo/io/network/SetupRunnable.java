/*
 * Runs one of three AnalyticsManager tasks as a stream Action, picked by the id fixed at
 * construction.
 */
package sdk.pendo.io.network;

import sdk.pendo.io.d3.Action;

public final class SetupRunnable implements Action {
    public final int taskId;
    public final AnalyticsManager manager;

    public SetupRunnable(AnalyticsManager analyticsManager, int n) {
        this.taskId = n;
        this.manager = analyticsManager;
    }

    // The task id selects which manager task runs
    @Override
    public final void run() {
        // Id 0 runs the primary task and 1 the secondary task; any other id falls through to the
        // fallback task.
        switch (this.taskId) {
            case 0: {
                AnalyticsManager.runPrimaryTask(this.manager);
                return;
            }
            case 1: {
                AnalyticsManager.runSecondaryTask(this.manager);
                return;
            }
        }
        AnalyticsManager.runFallbackTask(this.manager);
    }
}
