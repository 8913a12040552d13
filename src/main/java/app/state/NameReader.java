/*
 * Reads the next JSON property name, throwing NullPointerException instead of returning null.
 */
package app.state;

import android.util.JsonReader;

import java.io.IOException;
import java.util.Objects;

public final class NameReader {

    public static String readName(JsonReader jsonReader) throws IOException {
        return (String) Objects.requireNonNull(jsonReader.nextName());
    }
}
