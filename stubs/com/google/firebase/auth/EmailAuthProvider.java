// Stands in for the Firebase SDK (firebase-auth: EmailAuthProvider), which no registry here serves.
package com.google.firebase.auth;

public class EmailAuthProvider {
    public static final String PROVIDER_ID = "password";

    /** The email names the account re-authenticated, which is always the signed-in one here. */
    public static AuthCredential getCredential(String email, String password) {
        return new AuthCredential(PROVIDER_ID, password);
    }
}
