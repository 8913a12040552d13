// Stand-in for AppsFlyer's com.appsflyer.AppsFlyerLib (com.appsflyer:af-android-sdk): record-only. It keeps the
// events it is given in memory (nothing is sent) and gives the install a stable AppsFlyer id.
package com.appsflyer;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    /** Events logged so far: name and values. */
    public final List<Map.Entry<String, Map<String, Object>>> events = new ArrayList<>();
    private String devKey;
    private String customerUserId;
    /**
     * It is stored but never called, so no conversion or attribution callback arrives, unlike the
     * real SDK after start.
     */
    private AppsFlyerConversionListener conversionListener;
    private boolean started;
    private boolean debugLog;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
        this.devKey = devKey;
        this.conversionListener = conversionListener;
        return this;
    }

    /**
     * Only records whether init gave a dev key, while the real SDK reports the launch here.
     */
    public void start(Context context) {
        started = devKey != null;
    }

    public void setDebugLog(boolean debugLog) {
        this.debugLog = debugLog;
    }

    public void setCustomerUserId(String id) {
        customerUserId = id;
    }

    public void unregisterConversionListener() {
        conversionListener = null;
    }

    public String getAppsFlyerUID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE);
        String uid = prefs.getString("uid", null);
        if (uid == null) {
            uid = System.currentTimeMillis() + "-" + Math.abs(UUID.randomUUID().getLeastSignificantBits());
            prefs.edit().putString("uid", uid).apply();
        }
        return uid;
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        synchronized (events) {
            events.add(new java.util.AbstractMap.SimpleEntry<>(eventName,
                    eventValues == null ? new HashMap<>() : new HashMap<>(eventValues)));
        }
    }
}
