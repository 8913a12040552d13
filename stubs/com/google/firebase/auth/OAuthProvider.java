// Stands in for the Firebase SDK (firebase-auth: OAuthProvider), which no registry here serves.
package com.google.firebase.auth;

import java.util.HashMap;
import java.util.Map;

/** A generic identity provider (e.g. "apple.com") for startActivityForSignInWithProvider. */
public class OAuthProvider {
    private final String providerId;
    private final Map<String, String> customParameters;

    private OAuthProvider(String providerId, Map<String, String> customParameters) {
        this.providerId = providerId;
        this.customParameters = customParameters;
    }

    public static Builder newBuilder(String providerId) {
        return new Builder(providerId);
    }

    /**
     * The FirebaseAuth argument is ignored in this stub, while the SDK ties the builder to that
     * instance.
     */
    public static Builder newBuilder(String providerId, FirebaseAuth auth) {
        return new Builder(providerId);
    }

    public String getProviderId() {
        return providerId;
    }

    public static class Builder {
        private final String providerId;
        private final Map<String, String> customParameters = new HashMap<>();

        Builder(String providerId) {
            this.providerId = providerId;
        }

        /**
         * Parameters are only stored here and nothing reads them; the SDK passes them to the
         * provider's sign-in flow.
         */
        public Builder addCustomParameter(String name, String value) {
            customParameters.put(name, value);
            return this;
        }

        public OAuthProvider build() {
            return new OAuthProvider(providerId, customParameters);
        }
    }
}
