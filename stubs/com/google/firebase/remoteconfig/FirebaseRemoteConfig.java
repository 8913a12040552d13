// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config): the values the service would
// serve after a fetch come from the classpath file remote-config.json (a JSON object, key -> value), or from the file
// that the setting pridevex.remoteConfig names (a path); a key it lacks reads the defaults set in code
// (setDefaultsAsync), then the static default, as the real client does.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Scanner;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();

    /** The setting that names the values file the service serves; unset or empty, the classpath's remote-config.json. */
    public static final String PROPERTY = "pridevex.remoteConfig";

    private static FirebaseRemoteConfig instance;
    private static String served;

    private FirebaseRemoteConfig(String file) {
        try (InputStream in = file.isEmpty()
                ? FirebaseRemoteConfig.class.getClassLoader().getResourceAsStream("remote-config.json")
                : new FileInputStream(file)) {
            if (in != null) {
                JSONObject values = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    fetched.put(key, values.getString(key));
                }
            }
        } catch (Exception e) {
            // a file the setting names must be there, or the run would silently serve other values
            if (!file.isEmpty()) throw new IllegalStateException(PROPERTY + ": cannot read " + file, e);
        }
    }

    /** One client a process, as the SDK keeps; a new one when the setting names another file (a test's new process). */
    public static synchronized FirebaseRemoteConfig getInstance() {
        String file = System.getProperty(PROPERTY, "");
        if (instance == null || !file.equals(served)) {
            instance = new FirebaseRemoteConfig(file);
            served = file;
        }
        return instance;
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> values) {
        for (Map.Entry<String, Object> e : values.entrySet()) defaults.put(e.getKey(), String.valueOf(e.getValue()));
        return Tasks.forResult(null);
    }

    public synchronized String getString(String key) {
        String value = fetched.containsKey(key) ? fetched.get(key) : defaults.get(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }
}
