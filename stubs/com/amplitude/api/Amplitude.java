// Stand-in for Amplitude's com.amplitude.api.Amplitude (com.amplitude:android-sdk): the client holder, one client
// per instance name (blank or null is the default instance, names are trimmed and lower-cased).
package com.amplitude.api;

import java.util.HashMap;
import java.util.Map;

public class Amplitude {
    private static final Map<String, AmplitudeClient> instances = new HashMap<>();

    public static AmplitudeClient getInstance() {
        return getInstance(null);
    }

    public static synchronized AmplitudeClient getInstance(String instance) {
        String name = instance == null || instance.trim().isEmpty() ? "$default_instance" : instance.trim().toLowerCase();
        AmplitudeClient client = instances.get(name);
        if (client == null) {
            client = new AmplitudeClient();
            instances.put(name, client);
        }
        return client;
    }
}
