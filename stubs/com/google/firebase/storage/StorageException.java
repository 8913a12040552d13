// Stands in for the Firebase SDK (firebase-storage: StorageException), which no registry here serves.
package com.google.firebase.storage;

import com.google.firebase.FirebaseException;

public class StorageException extends FirebaseException {
    StorageException(Exception cause) {
        super(cause.getMessage(), cause);
    }
}
