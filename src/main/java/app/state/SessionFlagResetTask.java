/*
 * Runnable that clears the session's pending flag first and then calls setFlag(false) on the same
 * owning session.
 */
package app.state;

import com.amplitude.api.AmplitudeClient;

public class SessionFlagResetTask implements Runnable {

    public final AmplitudeClient owner;

    public SessionFlagResetTask(AmplitudeClient session) {
        this.owner = session;
    }

    @Override
    public void run() {
        this.owner.pending.set(false);
        this.owner.setFlag(false);
    }
}
