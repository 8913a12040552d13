/*
 * Throws ClassCastException for any non-null value and returns normally only on null.
 */
package app.tasks;

public final class NullGuard {

    public static void requireNull(Object value) {
        if (value != null) throw new ClassCastException();
    }
}
