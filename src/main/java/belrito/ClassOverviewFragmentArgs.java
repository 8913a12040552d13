/*
 * Holds the class overview screen's navigation arguments in a string-keyed map: context and
 * classId as non-null strings and darkTheme as a Boolean. fromBundle checks and copies each key in
 * turn and fails with IllegalArgumentException on the first one that is missing or null, and the
 * typed getters cast the map's values back. Equality, hash and text form are all computed through
 * those three getters.
 */
package belrito;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ClassOverviewFragmentArgs implements NavArgs {
    /**
     * Keyed by "context", "classId" and "darkTheme"; the getters rely on the value types that
     * fromBundle stores.
     */
    public final HashMap arguments;

    /**
     * An instance made this way has an empty map, so getDarkTheme fails when it unboxes a null
     * until the key is put.
     */
    public ClassOverviewFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static ClassOverviewFragmentArgs fromBundle(Bundle bundle) {
        ClassOverviewFragmentArgs classOverviewFragmentArgs = new ClassOverviewFragmentArgs();
        // Sets the class loader before any read so the bundle's contents can be unparcelled with
        // this app's classes.
        bundle.setClassLoader(ClassOverviewFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("context")) {
            throw new IllegalArgumentException("Required argument \"context\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("context");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"context\" is marked as non-null but was passed a null value.");
        }
        classOverviewFragmentArgs.arguments.put("context", string);
        if (!bundle.containsKey("classId")) {
            throw new IllegalArgumentException("Required argument \"classId\" is missing and does not have an android:defaultValue");
        }
        String string2 = bundle.getString("classId");
        if (string2 == null) {
            throw new IllegalArgumentException("Argument \"classId\" is marked as non-null but was passed a null value.");
        }
        classOverviewFragmentArgs.arguments.put("classId", string2);
        // darkTheme is only checked for presence, because getBoolean yields a primitive and so
        // there is no null to reject.
        if (!bundle.containsKey("darkTheme")) {
            throw new IllegalArgumentException("Required argument \"darkTheme\" is missing and does not have an android:defaultValue");
        }
        classOverviewFragmentArgs.arguments.put("darkTheme", Boolean.valueOf(bundle.getBoolean("darkTheme")));
        return classOverviewFragmentArgs;
    }

    public String getClassId() {
        return (String) this.arguments.get("classId");
    }

    public String getContext() {
        return (String) this.arguments.get("context");
    }

    public boolean getDarkTheme() {
        return ((Boolean) this.arguments.get("darkTheme")).booleanValue();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ClassOverviewFragmentArgs.class != obj.getClass()) {
            return false;
        }
        ClassOverviewFragmentArgs classOverviewFragmentArgs = (ClassOverviewFragmentArgs) obj;
        // Each key must be present in both instances or in neither before their values are
        // compared.
        if (this.arguments.containsKey("context") != classOverviewFragmentArgs.arguments.containsKey("context")) {
            return false;
        }
        if (getContext() == null ? classOverviewFragmentArgs.getContext() != null : !getContext().equals(classOverviewFragmentArgs.getContext())) {
            return false;
        }
        if (this.arguments.containsKey("classId") != classOverviewFragmentArgs.arguments.containsKey("classId")) {
            return false;
        }
        if (getClassId() == null ? classOverviewFragmentArgs.getClassId() != null : !getClassId().equals(classOverviewFragmentArgs.getClassId())) {
            return false;
        }
        return this.arguments.containsKey("darkTheme") == classOverviewFragmentArgs.arguments.containsKey("darkTheme") && getDarkTheme() == classOverviewFragmentArgs.getDarkTheme();
    }

    public int hashCode() {
        // Starts from 1 and folds each field in with 31; for example, null context, null classId
        // and darkTheme true give ((0 + 31) * 31 + 0) * 31 + 1 = 29792.
        return ((((getContext() != null ? getContext().hashCode() : 0) + 31) * 31) + (getClassId() != null ? getClassId().hashCode() : 0)) * 31 + (getDarkTheme() ? 1 : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("ClassOverviewFragmentArgs{context=");
        sb.append(getContext());
        sb.append(", classId=");
        sb.append(getClassId());
        sb.append(", darkTheme=");
        sb.append(getDarkTheme());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Copies the given map, so later changes to it do not reach this instance.
     */
    private ClassOverviewFragmentArgs(HashMap map) {
        HashMap map2 = new HashMap();
        this.arguments = map2;
        map2.putAll(map);
    }
}
