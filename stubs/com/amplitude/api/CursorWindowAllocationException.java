// Stand-in for Amplitude's com.amplitude.api.CursorWindowAllocationException: thrown when a database cursor
// window cannot be allocated.
package com.amplitude.api;

public class CursorWindowAllocationException extends RuntimeException {
    public CursorWindowAllocationException(String description) {
        super(description);
    }
}
