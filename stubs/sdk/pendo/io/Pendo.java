// Stand-in for the Pendo SDK (sdk.pendo.io:pendoIO, not served here): the entry points the app calls.
// It keeps the app key, options and session identity in memory and reports the setup phases; there
// is no Pendo backend to send guides or analytics to.
package sdk.pendo.io;

import android.app.Application;
import android.text.TextUtils;

import java.util.Map;

public final class Pendo {
    private static Application application;
    private static String appKey;
    private static PendoOptions options;
    private static String visitorId;
    private static String accountId;
    private static Map<String, Object> visitorData;
    private static Map<String, Object> accountData;

    private Pendo() {
    }

    /** Initialises the SDK; an empty app key fails the setup. */
    public static synchronized void setup(Application app, String key, PendoOptions pendoOptions,
                                          PendoPhasesCallbackInterface callback) {
        if (callback != null) callback.onInitStarted();
        if (app == null || TextUtils.isEmpty(key)) {
            if (callback != null) callback.onInitFailed();
            return;
        }
        application = app;
        appKey = key;
        options = pendoOptions != null ? pendoOptions : new PendoOptions.Builder().build();
        if (callback != null) callback.onInitComplete();
    }

    /** Starts a session for a visitor (null or empty means anonymous) and an optional account. */
    public static synchronized void startSession(String visitor, String account,
                                                 Map<String, Object> visitorFields, Map<String, Object> accountFields) {
        visitorId = visitor;
        if (account != null) accountId = account;
        visitorData = visitorFields;
        accountData = accountFields;
    }

    public static synchronized void setAccountId(String account) {
        accountId = account;
    }

    /** Setup options; the app uses the defaults. */
    public static final class PendoOptions {
        private PendoOptions() {
        }

        public static final class Builder {
            public PendoOptions build() {
                return new PendoOptions();
            }
        }
    }
}
