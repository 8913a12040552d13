package app.state;

/**
 * Names the event client instance: a blank or null name is the default instance.
 */
public final class SessionKeys {

    public static final String DEFAULT_KEY = "$default_instance";

    public static String currentKey(String name) {
        return name == null || name.trim().isEmpty() ? DEFAULT_KEY : name.trim().toLowerCase();
    }
}
