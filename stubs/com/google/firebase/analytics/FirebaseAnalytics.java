// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (firebase-analytics): record-only. Logged events
// and user properties are kept in memory; nothing is sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {
    public static final class Event {
        public static final String SCREEN_VIEW = "screen_view";
    }

    public static final class Param {
        public static final String SCREEN_NAME = "screen_name";
    }

    private static FirebaseAnalytics instance;

    public final List<Map.Entry<String, Bundle>> events = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    /**
     * Events are only kept in the public events list in this stub, whereas the SDK queues them for
     * upload to Analytics.
     */
    public synchronized void logEvent(String name, Bundle params) {
        events.add(new java.util.AbstractMap.SimpleEntry<>(name, params == null ? new Bundle() : new Bundle(params)));
    }
}
