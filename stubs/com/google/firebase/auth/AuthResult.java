// Stands in for the Firebase SDK (firebase-auth: AuthResult), which no registry here serves.
package com.google.firebase.auth;

/**
 * AuthResult is a concrete class in this stub, while in the Firebase SDK it is an interface.
 */
public class AuthResult {
    private final FirebaseUser user;
    private final AdditionalUserInfo additionalUserInfo;
    private final AuthCredential credential;

    AuthResult(FirebaseUser user, AdditionalUserInfo additionalUserInfo, AuthCredential credential) {
        this.user = user;
        this.additionalUserInfo = additionalUserInfo;
        this.credential = credential;
    }

    public FirebaseUser getUser() {
        return user;
    }

    public AdditionalUserInfo getAdditionalUserInfo() {
        return additionalUserInfo;
    }

    public AuthCredential getCredential() {
        return credential;
    }
}
