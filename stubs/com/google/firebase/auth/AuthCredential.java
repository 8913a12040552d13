// Stands in for the Firebase SDK (firebase-auth: AuthCredential), which no registry here serves.
package com.google.firebase.auth;

/** What a sign-in provider hands over: its id and the token it issued. */
public class AuthCredential {
    final String provider;
    final String token;

    AuthCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }

    public String getProvider() {
        return provider;
    }

    public String getSignInMethod() {
        return provider;
    }
}
