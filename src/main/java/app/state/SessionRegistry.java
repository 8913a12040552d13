package app.state;

import com.amplitude.api.Amplitude;
import com.amplitude.api.AmplitudeClient;

import java.util.HashMap;
import java.util.Map;

public class SessionRegistry {

    // One session per key, created on first request.
    public static final Map<String, AmplitudeClient> sessions = new HashMap();

    // The default session, for Kotlin callers that read SessionRegistry.instance.
    public static final AmplitudeClient instance = getInstance();

    public static AmplitudeClient getInstance() {
        AmplitudeClient result;
        // Lookup and insert share the class lock, so two first calls for one key here cannot each
        // create their own session.
        synchronized (SessionRegistry.class) {
            String key = SessionKeys.currentKey(null);
            Map map = sessions;
            result = (AmplitudeClient) ((HashMap) map).get(key);
            if (result == null) {
                result = Amplitude.getInstance(key);
                ((HashMap) map).put(key, result);
            }
        }
        return result;
    }
}
