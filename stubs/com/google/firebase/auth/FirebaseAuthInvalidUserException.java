// Stands in for the Firebase SDK (firebase-auth: FirebaseAuthInvalidUserException), which no registry here serves.
package com.google.firebase.auth;

public class FirebaseAuthInvalidUserException extends FirebaseAuthException {
    public FirebaseAuthInvalidUserException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
