// Stands in for the Firebase SDK (firebase-database: DataSnapshot), which no registry here serves.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** An immutable copy of the value at one path, read as plain Java values or mapped to a class. */
public class DataSnapshot {
    private final DatabaseReference reference;
    private final Object value;

    DataSnapshot(DatabaseReference reference, Object value) {
        this.reference = reference;
        this.value = value;
    }

    /**
     * The value as the SDK gives it: Map, List (an object whose keys are array indexes), String,
     * Long, Double, Boolean or null.
     */
    public Object getValue() {
        return plain(value);
    }

    public <T> T getValue(Class<T> valueType) {
        if (value == null) return null;
        if (valueType == Object.class) return valueType.cast(getValue());
        try {
            // Mapping goes through Gson on the fields, so getters, setters and @Exclude are not
            // used, unlike the SDK's class mapper, which reads public fields and getters and
            // setters.
            return FirebaseDatabase.GSON.fromJson(FirebaseDatabase.GSON.toJsonTree(getValue()), valueType);
        } catch (RuntimeException e) {
            throw new DatabaseException("Failed to convert value of type " + value.getClass().getName()
                    + " to " + valueType.getName(), e);
        }
    }

    public boolean exists() {
        return value != null;
    }

    public String getKey() {
        return reference.getKey();
    }

    public DatabaseReference getRef() {
        return reference;
    }

    public DataSnapshot child(String path) {
        DatabaseReference childRef = reference.child(path);
        Object node = value;
        for (String segment : FirebaseDatabase.normalize(path).split("/")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(segment) : null;
        }
        return new DataSnapshot(childRef, node);
    }

    public boolean hasChild(String path) {
        return child(path).exists();
    }

    public boolean hasChildren() {
        return value instanceof Map && !((Map<?, ?>) value).isEmpty();
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            // Children come in the order their keys were written, while the SDK hands them out
            // sorted by key by default.
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot(reference.child((String) entry.getKey()), entry.getValue()));
            }
        }
        return children;
    }

    private static Object plain(Object node) {
        if (!(node instanceof Map)) return node;
        Map<?, ?> map = (Map<?, ?>) node;
        int max = -1;
        for (Object key : map.keySet()) {
            String k = (String) key;
            if (!k.matches("0|[1-9][0-9]{0,8}")) { max = Integer.MAX_VALUE; break; }
            max = Math.max(max, Integer.parseInt(k));
        }
        if (max < 2 * map.size()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i <= max; i++) list.add(plain(map.get(String.valueOf(i))));
            return list;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) out.put((String) entry.getKey(), plain(entry.getValue()));
        return out;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + getValue() + " }";
    }
}
