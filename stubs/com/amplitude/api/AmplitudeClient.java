// Stand-in for Amplitude's com.amplitude.api.AmplitudeClient: record-only. Events are kept in memory with the
// user and session they belong to, user properties are merged; nothing is sent. The app's code also calls logEvent as
// track, trackEvent, record and recordEvent, and an upload task resets pending and the flag.
package com.amplitude.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class AmplitudeClient {
    /** One recorded event. */
    public static final class Event {
        public final String type;
        public final JSONObject properties;
        public final String userId;
        public final long sessionId;

        Event(String type, JSONObject properties, String userId, long sessionId) {
            this.type = type;
            this.properties = properties;
            this.userId = userId;
            this.sessionId = sessionId;
        }
    }

    public final List<Event> events = new ArrayList<>();
    public final JSONObject userProperties = new JSONObject();
    public final AtomicBoolean pending = new AtomicBoolean(false);
    private boolean flag;
    private String apiKey;
    private String userId;
    private long sessionId = -1;
    private boolean foregroundTracking;

    public synchronized AmplitudeClient initialize(Context context, String apiKey) {
        return initialize(context, apiKey, null);
    }

    public synchronized AmplitudeClient initialize(Context context, String apiKey, String userId) {
        if (this.apiKey == null) {
            this.apiKey = apiKey;
            if (userId != null) this.userId = userId;
            sessionId = System.currentTimeMillis();
        }
        return this;
    }

    public AmplitudeClient enableForegroundTracking(Application app) {
        if (foregroundTracking || apiKey == null) return this;
        foregroundTracking = true;
        // Only resume does anything here, while the real SDK uses pause and resume to end and
        // start sessions.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityResumed(Activity activity) { if (sessionId < 0) sessionId = System.currentTimeMillis(); }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
        return this;
    }

    public AmplitudeClient setUserId(String userId) {
        return setUserId(userId, false);
    }

    public synchronized AmplitudeClient setUserId(String userId, boolean startNewSession) {
        this.userId = userId;
        if (startNewSession) sessionId = System.currentTimeMillis();
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public void logEvent(String eventType) {
        logEvent(eventType, null);
    }

    /**
     * The real SDK drops events logged before initialize sets an API key, but this stub records
     * them, with session -1.
     */
    public synchronized void logEvent(String eventType, JSONObject eventProperties) {
        if (eventType == null || eventType.isEmpty()) return;
        events.add(new Event(eventType, eventProperties, userId, sessionId));
    }

    public void track(String eventType, JSONObject eventProperties) {
        logEvent(eventType, eventProperties);
    }

    public void trackEvent(String eventType, JSONObject eventProperties) {
        logEvent(eventType, eventProperties);
    }

    public void record(String eventType, JSONObject eventProperties) {
        logEvent(eventType, eventProperties);
    }

    public void recordEvent(String eventType, JSONObject eventProperties) {
        logEvent(eventType, eventProperties);
    }

    /**
     * The real SDK sends these as an identify event, but here they are only merged into
     * userProperties, a later value replacing an earlier one for the same key.
     */
    public synchronized void setUserProperties(JSONObject properties) {
        if (properties == null) return;
        java.util.Iterator<String> keys = properties.keys();
        while (keys.hasNext()) {
            String name = keys.next();
            try {
                userProperties.put(name, properties.opt(name));
            } catch (org.json.JSONException ignored) {
            }
        }
    }

    public void setFlag(boolean value) {
        this.flag = value;
    }
}
