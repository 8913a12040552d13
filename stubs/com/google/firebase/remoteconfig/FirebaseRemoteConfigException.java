// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigException: a Remote Config failure.
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

/**
 * Unlike the SDK class, carries no error Code.
 */
public class FirebaseRemoteConfigException extends FirebaseException {
    public FirebaseRemoteConfigException(String detailMessage) {
        super(detailMessage);
    }

    public FirebaseRemoteConfigException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }
}
