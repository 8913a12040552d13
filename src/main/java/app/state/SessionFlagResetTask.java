package app.state;

public class SessionFlagResetTask implements Runnable {

    public final KeyedSession owner;

    public SessionFlagResetTask(KeyedSession session) {
        this.owner = session;
    }

    @Override
    public void run() {
        this.owner.pending.set(false);
        this.owner.setFlag(false);
    }
}
