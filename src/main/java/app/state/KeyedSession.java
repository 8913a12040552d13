package app.state;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * The app's event client for one instance key: keeps the events and user properties it is given
 * (in order) and writes each to the log.
 */
public class KeyedSession {

    public final String key;
    public final AtomicBoolean pending = new AtomicBoolean(false);
    public final List<JSONObject> events = new ArrayList<>();
    public final JSONObject userProperties = new JSONObject();
    private boolean flag;

    public KeyedSession(String key) {
        this.key = key;
    }

    public void setFlag(boolean value) {
        this.flag = value;
    }

    public synchronized void logEvent(String name, JSONObject properties) {
        JSONObject event = new JSONObject();
        try {
            event.put("event_type", name);
            event.put("event_properties", properties != null ? properties : new JSONObject());
            event.put("time", System.currentTimeMillis());
        } catch (Exception ignored) {
        }
        events.add(event);
        Log.d("Events", key + ":" + name + ":" + properties);
    }

    public void track(String name, JSONObject properties) {
        logEvent(name, properties);
    }

    public void trackEvent(String name, JSONObject properties) {
        logEvent(name, properties);
    }

    public void record(String name, JSONObject properties) {
        logEvent(name, properties);
    }

    public void recordEvent(String name, JSONObject properties) {
        logEvent(name, properties);
    }

    public synchronized void setUserProperties(JSONObject properties) {
        java.util.Iterator<String> keys = properties.keys();
        while (keys.hasNext()) {
            String name = keys.next();
            try {
                userProperties.put(name, properties.opt(name));
            } catch (Exception ignored) {
            }
        }
        Log.d("Events", key + ":user properties:" + properties);
    }
}
