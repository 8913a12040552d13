/*
 * Checks that the command and the map are non-null, then returns a new, empty JSONObject that none
 * of the arguments go into.
 */
package app.premium;

import java.util.Map;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Checks its arguments and returns an empty JSON object.
 */
public final class EventJson {

    public static JSONObject createJson(String networkCommand, String timeBasedIgnored, Map params,
            String hrs) {
        // The second argument of each check is only the name used in the failure message.
        Intrinsics.checkNotNullParameter(networkCommand, timeBasedIgnored);
        Intrinsics.checkNotNullParameter(params, hrs);

        JSONObject payload = new JSONObject();

        return payload;
    }
}
