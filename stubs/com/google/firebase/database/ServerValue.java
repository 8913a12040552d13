// Stands in for the Firebase SDK's ServerValue (firebase-database), which no registry here serves.
// increment(delta) is a marker that the database, when it is written, replaces by the stored number
// plus delta; a missing or non-numeric value counts as 0.
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public class ServerValue {
    public static Object increment(long delta) {
        return Collections.singletonMap(".sv", Collections.singletonMap("increment", delta));
    }

    static Object resolve(Object tree, Object current) {
        if (!(tree instanceof Map) || !(((Map<?, ?>) tree).get(".sv") instanceof Map)) return tree;
        Number delta = (Number) ((Map<?, ?>) ((Map<?, ?>) tree).get(".sv")).get("increment");
        if (current instanceof Double) return (Double) current + delta.doubleValue();
        return (current instanceof Long ? (Long) current : 0L) + delta.longValue();
    }
}
