// Stands in for the Firebase SDK (firebase-auth: FirebaseAuthUserCollisionException), which no registry here serves.
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
    public FirebaseAuthUserCollisionException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
