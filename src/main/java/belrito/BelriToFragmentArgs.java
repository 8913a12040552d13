/*
 * Reads four required navigation arguments out of a Bundle into a string-keyed map and exposes
 * them through typed getters. fromBundle checks the keys in a fixed order (isFromOverview,
 * context, classId, darkTheme) and throws IllegalArgumentException at the first key that is
 * missing or at the first string that is null. equals, hashCode and toString all read through the
 * getters, so they see exactly the values held in the map.
 */
package belrito;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class BelriToFragmentArgs implements NavArgs {
    /**
     * The map is public and mutable. An instance made with the implicit constructor starts empty:
     * its boolean getters then throw NullPointerException when unboxing the missing value, and its
     * string getters return null.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    @SuppressWarnings("unchecked")
    public static BelriToFragmentArgs fromBundle(@NonNull Bundle bundle) {
        BelriToFragmentArgs __result = new BelriToFragmentArgs();
        // Sets the bundle to this class's loader before any read, because Bundle uses its class
        // loader when it unparcels stored values.
        bundle.setClassLoader(BelriToFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isFromOverview")) {
            boolean isFromOverview;
            isFromOverview = bundle.getBoolean("isFromOverview");
            __result.arguments.put("isFromOverview", isFromOverview);
        } else {
            throw new IllegalArgumentException("Required argument \"isFromOverview\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("context")) {
            String context;
            context = bundle.getString("context");
            // A key that is present but holds null is rejected here as well. So once fromBundle
            // returns, getContext and getClassId never return null, and the same holds for classId
            // below.
            if (context == null) {
                throw new IllegalArgumentException("Argument \"context\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("context", context);
        } else {
            throw new IllegalArgumentException("Required argument \"context\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("classId")) {
            String classId;
            classId = bundle.getString("classId");
            if (classId == null) {
                throw new IllegalArgumentException("Argument \"classId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("classId", classId);
        } else {
            throw new IllegalArgumentException("Required argument \"classId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("darkTheme")) {
            boolean darkTheme;
            darkTheme = bundle.getBoolean("darkTheme");
            __result.arguments.put("darkTheme", darkTheme);
        } else {
            throw new IllegalArgumentException("Required argument \"darkTheme\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromOverview() {
        // The cast unboxes the stored Boolean. fromBundle always stores one, so this fails only on
        // a map that lacks the key.
        return (boolean) arguments.get("isFromOverview");
    }

    @SuppressWarnings("unchecked")
    public String getContext() {
        return (String) arguments.get("context");
    }

    @SuppressWarnings("unchecked")
    public String getClassId() {
        return (String) arguments.get("classId");
    }

    @SuppressWarnings("unchecked")
    public boolean getDarkTheme() {
        return (boolean) arguments.get("darkTheme");
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || BelriToFragmentArgs.class != object.getClass()) {
            return false;
        }
        BelriToFragmentArgs that = (BelriToFragmentArgs) object;
        // Key presence is compared before the values. Two instances therefore differ when only one
        // of them holds context, even though getContext returns null for both a missing key and a
        // null value.
        if (arguments.containsKey("isFromOverview") != that.arguments.containsKey("isFromOverview")) {
            return false;
        }
        if (getIsFromOverview() != that.getIsFromOverview()) {
            return false;
        }
        if (arguments.containsKey("context") != that.arguments.containsKey("context")) {
            return false;
        }
        if (getContext() != null ? !getContext().equals(that.getContext()) : that.getContext() != null) {
            return false;
        }
        if (arguments.containsKey("classId") != that.arguments.containsKey("classId")) {
            return false;
        }
        if (getClassId() != null ? !getClassId().equals(that.getClassId()) : that.getClassId() != null) {
            return false;
        }
        if (arguments.containsKey("darkTheme") != that.arguments.containsKey("darkTheme")) {
            return false;
        }
        if (getDarkTheme() != that.getDarkTheme()) {
            return false;
        }
        return true;
    }

    @Override
    @NonNull
    public int hashCode() {
        // Folds the four values in declaration order with a multiplier of 31, counting booleans as
        // 1 or 0 and a null string as 0. For example, isFromOverview=true, context "a", classId
        // "b" and darkTheme=false give 1 → 32 → 1089 → 33857 → 1049567.
        int result = 1;
        result = 31 * result + (getIsFromOverview() ? 1 : 0);
        result = 31 * result + (getContext() != null ? getContext().hashCode() : 0);
        result = 31 * result + (getClassId() != null ? getClassId().hashCode() : 0);
        result = 31 * result + (getDarkTheme() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BelriToFragmentArgs{"
            + "isFromOverview=" + getIsFromOverview()
            + ", context=" + getContext()
            + ", classId=" + getClassId()
            + ", darkTheme=" + getDarkTheme()
            + "}";
    }
}
