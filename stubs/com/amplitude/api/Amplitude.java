// Stand-in for Amplitude's com.amplitude.api.Amplitude (com.amplitude:android-sdk): the default client holder.
package com.amplitude.api;

public class Amplitude {
    private static final AmplitudeClient INSTANCE = new AmplitudeClient();

    public static AmplitudeClient getInstance() {
        return INSTANCE;
    }
}
