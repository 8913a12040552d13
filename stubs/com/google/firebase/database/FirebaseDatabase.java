// Stands in for the Firebase SDK (firebase-database: FirebaseDatabase), which no registry here serves.
// The database is a live JSON tree in memory: references read and write it, value listeners are
// called on the main thread whenever the value under their path changes.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /** The whole tree: nested maps of String keys; leaves are String, Long, Double or Boolean. */
    private Map<String, Object> root = new LinkedHashMap<>();
    private final List<Registration> registrations = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    static final class Registration {
        final String path;
        final ValueEventListener listener;

        Registration(String path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /**
     * The URL is ignored and the single shared instance comes back, while the SDK returns the
     * instance for the database at that URL.
     */
    public static FirebaseDatabase getInstance(String url) {
        return INSTANCE;
    }

    /** Seeding hook: replaces the whole tree with the given JSON object (e.g. a content file). */
    public static void loadJson(String json) {
        INSTANCE.setValueAt("", toTree(JsonParser.parseString(json)));
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, normalize(path));
    }

    /**
     * Does nothing in this stub; the SDK turns on disk caching and throws if it is called after
     * the instance is first used.
     */
    public void setPersistenceEnabled(boolean enabled) {
    }

    static String normalize(String path) {
        StringBuilder out = new StringBuilder();
        for (String segment : Objects.requireNonNull(path, "path").split("/")) {
            if (segment.isEmpty()) continue;
            if (segment.contains(".") || segment.contains("#") || segment.contains("$")
                    || segment.contains("[") || segment.contains("]")) {
                throw new DatabaseException("Invalid Firebase Database path: " + path
                        + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
            }
            if (out.length() > 0) out.append('/');
            out.append(segment);
        }
        return out.toString();
    }

    static String join(String parent, String child) {
        String normalized = normalize(child);
        return parent.isEmpty() ? normalized : normalized.isEmpty() ? parent : parent + "/" + normalized;
    }

    synchronized Object getValueAt(String path) {
        Object node = root;
        if (path.isEmpty()) return root.isEmpty() ? null : deepCopy(root);
        for (String segment : path.split("/")) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(segment);
        }
        return deepCopy(node);
    }

    @SuppressWarnings("unchecked")
    void setValueAt(String path, Object tree) {
        List<Runnable> calls = new ArrayList<>();
        synchronized (this) {
            List<Object> before = new ArrayList<>();
            for (Registration registration : registrations) before.add(getValueAt(registration.path));
            tree = ServerValue.resolve(tree, getValueAt(path));
            if (path.isEmpty()) {
                root = tree instanceof Map ? (Map<String, Object>) tree : new LinkedHashMap<>();
            } else {
                String[] segments = path.split("/");
                Map<String, Object> node = root;
                List<Map<String, Object>> parents = new ArrayList<>();
                for (int i = 0; i < segments.length - 1; i++) {
                    parents.add(node);
                    Object child = node.get(segments[i]);
                    if (!(child instanceof Map)) {
                        child = new LinkedHashMap<String, Object>();
                        node.put(segments[i], child);
                    }
                    node = (Map<String, Object>) child;
                }
                if (tree == null) node.remove(segments[segments.length - 1]);
                else node.put(segments[segments.length - 1], tree);
                // Empty objects do not exist in the database: drop them bottom-up.
                for (int i = parents.size() - 1; i >= 0 && node.isEmpty(); i--) {
                    parents.get(i).remove(segments[i]);
                    node = parents.get(i);
                }
            }
            for (int i = 0; i < registrations.size(); i++) {
                Registration registration = registrations.get(i);
                Object after = getValueAt(registration.path);
                if (!Objects.equals(before.get(i), after)) {
                    DataSnapshot snapshot = new DataSnapshot(new DatabaseReference(this, registration.path), after);
                    calls.add(() -> registration.listener.onDataChange(snapshot));
                }
            }
        }
        for (Runnable call : calls) post(call);
    }

    synchronized void addRegistration(String path, ValueEventListener listener) {
        registrations.add(new Registration(path, listener));
    }

    synchronized void removeRegistration(String path, ValueEventListener listener) {
        registrations.removeIf(r -> r.listener == listener && (path == null || r.path.equals(path)));
    }

    synchronized boolean isRegistered(String path, ValueEventListener listener) {
        for (Registration r : registrations) if (r.listener == listener && r.path.equals(path)) return true;
        return false;
    }

    void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /** Turns a value given to setValue (null, primitive, Map, List, array or a plain object) into a tree. */
    static Object toTree(Object value) {
        if (value == null) return null;
        if (value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Double || value instanceof Float) return ((Number) value).doubleValue();
        if (value instanceof Number) return ((Number) value).longValue();
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = toTree(entry.getValue());
                if (child != null) map.put(String.valueOf(entry.getKey()), child);
            }
            return map.isEmpty() ? null : map;
        }
        if (value instanceof Iterable || value instanceof Object[]) {
            Map<String, Object> map = new LinkedHashMap<>();
            int index = 0;
            for (Object item : value instanceof Iterable ? (Iterable<?>) value : java.util.Arrays.asList((Object[]) value)) {
                Object child = toTree(item);
                if (child != null) map.put(String.valueOf(index), child);
                index++;
            }
            return map.isEmpty() ? null : map;
        }
        if (value instanceof JsonElement) return toTree((JsonElement) value);
        // Plain objects are serialized by Gson from their fields, with @PropertyName honoured,
        // rather than from public fields and getters as the SDK's class mapper does, and @Exclude
        // has no effect.
        return toTree(GSON.toJsonTree(value));
    }

    static Object toTree(JsonElement json) {
        if (json == null || json.isJsonNull()) return null;
        if (json.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) json).entrySet()) {
                Object child = toTree(entry.getValue());
                if (child != null) map.put(entry.getKey(), child);
            }
            return map.isEmpty() ? null : map;
        }
        if (json.isJsonArray()) {
            Map<String, Object> map = new LinkedHashMap<>();
            JsonArray array = (JsonArray) json;
            for (int i = 0; i < array.size(); i++) {
                Object child = toTree(array.get(i));
                if (child != null) map.put(String.valueOf(i), child);
            }
            return map.isEmpty() ? null : map;
        }
        JsonPrimitive primitive = (JsonPrimitive) json;
        if (primitive.isBoolean()) return primitive.getAsBoolean();
        if (primitive.isString()) return primitive.getAsString();
        String number = primitive.getAsString();
        if (number.contains(".") || number.contains("e") || number.contains("E")) return primitive.getAsDouble();
        return primitive.getAsLong();
    }

    private static Object deepCopy(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) copy.put((String) entry.getKey(), deepCopy(entry.getValue()));
        return copy;
    }

    /** Gson that honours @PropertyName on fields, the way the SDK's class mapper does. */
    static final Gson GSON = new com.google.gson.GsonBuilder().setFieldNamingStrategy(field -> {
        PropertyName name = field.getAnnotation(PropertyName.class);
        return name != null ? name.value() : field.getName();
    }).create();
}
