package app.premium;

import java.util.Map;

/**
 * Joins two strings and the string form of a map into one key.
 */
public final class KeyBuilder {

    /**
     * No separator is added, so url "ab" with json "c" gives the same key as url "a" with json
     * "bc".
     */
    public static String buildKey(String url, String json, Map targetItem) {
        return url + json + targetItem;
    }
}
