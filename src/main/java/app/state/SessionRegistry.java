package app.state;

import java.util.HashMap;
import java.util.Map;

public class SessionRegistry {

    // One session per key, created on first request.
    public static final Map<String, KeyedSession> sessions = new HashMap();

    // The default session, for Kotlin callers that read SessionRegistry.instance.
    public static final KeyedSession instance = getInstance();

    public static KeyedSession getInstance() {
        KeyedSession result;
        // Lookup and insert share the class lock, so two first calls for one key here cannot each
        // create their own session.
        synchronized (SessionRegistry.class) {
            String key = SessionKeys.currentKey(null);
            Map map = sessions;
            result = (KeyedSession) ((HashMap) map).get(key);
            if (result == null) {
                result = new KeyedSession(key);
                ((HashMap) map).put(key, result);
            }
        }
        return result;
    }
}
