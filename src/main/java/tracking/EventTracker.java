package tracking;

import app.state.KeyedSession;
import app.state.SessionRegistry;

/** Another name for the app's event client (SessionRegistry.getInstance()). */
public final class EventTracker {

    public static KeyedSession getInstance() {
        return SessionRegistry.getInstance();
    }
}
