// Stands in for the Firebase SDK (firebase-database: DatabaseError), which no registry here serves.
package com.google.firebase.database;

/**
 * Only two of the SDK's error codes are defined in this stub.
 */
public class DatabaseError {
    public static final int PERMISSION_DENIED = -3;
    public static final int UNKNOWN_ERROR = -999;

    private final int code;
    private final String message;

    private DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static DatabaseError fromException(Throwable e) {
        return new DatabaseError(UNKNOWN_ERROR, "An unknown error occurred: " + e.getMessage());
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDetails() {
        return "";
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
