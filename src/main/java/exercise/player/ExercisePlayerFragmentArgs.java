/*
 * Holds the player screen's navigation arguments, exerciseId, darkTheme and context, in a
 * string-keyed map. fromBundle checks them in that order and throws on the first one that is
 * missing or, for the two strings, null, so an instance from fromBundle has all three. A second
 * constructor copies the entries from a given map instead. equals, hashCode and toString all read
 * the same map.
 */
package exercise.player;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ExercisePlayerFragmentArgs implements NavArgs {
    /**
     * isDarkTheme unboxes its entry, so equals, hashCode and toString throw NullPointerException
     * when darkTheme is absent, as in an instance from the no-argument constructor.
     */
    public final HashMap values;

    public ExercisePlayerFragmentArgs() {
        this.values = new HashMap();
    }

    public static ExercisePlayerFragmentArgs fromBundle(Bundle bundle) {
        ExercisePlayerFragmentArgs exercisePlayerFragmentArgs = new ExercisePlayerFragmentArgs();
        // The class loader is set before any value is read so that bundled classes can be
        // resolved.
        bundle.setClassLoader(ExercisePlayerFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("exerciseId")) {
            // getString returns null both for a null value and for a value of another type, and
            // the check below rejects either case.
            String string = bundle.getString("exerciseId");
            if (string != null) {
                exercisePlayerFragmentArgs.values.put("exerciseId", string);
                if (bundle.containsKey("darkTheme")) {
                    exercisePlayerFragmentArgs.values.put("darkTheme", Boolean.valueOf(bundle.getBoolean("darkTheme")));
                    if (bundle.containsKey("context")) {
                        String string2 = bundle.getString("context");
                        if (string2 != null) {
                            exercisePlayerFragmentArgs.values.put("context", string2);
                            return exercisePlayerFragmentArgs;
                        }
                        throw new IllegalArgumentException("Argument \"context\" is marked as non-null but was passed a null value.");
                    }
                    throw new IllegalArgumentException("Required argument \"context\" is missing and does not have an android:defaultValue");
                }
                throw new IllegalArgumentException("Required argument \"darkTheme\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"exerciseId\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"exerciseId\" is missing and does not have an android:defaultValue");
    }

    /**
     * Returns the string nav argument named context, not an Android Context.
     */
    public String getContext() {
        return (String) this.values.get("context");
    }

    public boolean isDarkTheme() {
        return ((Boolean) this.values.get("darkTheme")).booleanValue();
    }

    public String getExerciseId() {
        return (String) this.values.get("exerciseId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ExercisePlayerFragmentArgs.class != obj.getClass()) {
            return false;
        }
        ExercisePlayerFragmentArgs exercisePlayerFragmentArgs = (ExercisePlayerFragmentArgs) obj;
        // Each argument is compared by key presence first and then by value, null-safely, in the
        // same order fromBundle uses.
        if (this.values.containsKey("exerciseId") != exercisePlayerFragmentArgs.values.containsKey("exerciseId")) {
            return false;
        }
        if (getExerciseId() == null ? exercisePlayerFragmentArgs.getExerciseId() != null : !getExerciseId().equals(exercisePlayerFragmentArgs.getExerciseId())) {
            return false;
        }
        if (this.values.containsKey("darkTheme") != exercisePlayerFragmentArgs.values.containsKey("darkTheme") || isDarkTheme() != exercisePlayerFragmentArgs.isDarkTheme() || this.values.containsKey("context") != exercisePlayerFragmentArgs.values.containsKey("context")) {
            return false;
        }
        if (getContext() == null ? exercisePlayerFragmentArgs.getContext() != null : !getContext().equals(exercisePlayerFragmentArgs.getContext())) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: a null exerciseId, darkTheme false and a null context give (0 + 31) * 31 = 961,
        // then (961 + 0) * 31 = 29791, plus 0 = 29791.
        return (((((getExerciseId() != null ? getExerciseId().hashCode() : 0) + 31) * 31) + (isDarkTheme() ? 1 : 0)) * 31) + (getContext() != null ? getContext().hashCode() : 0);
    }

    public String toString() {
        return "ExercisePlayerFragmentArgs{exerciseId=" + getExerciseId() + ", darkTheme=" + isDarkTheme() + ", context=" + getContext() + "}";
    }

    /**
     * The constructor copies the given entries into its own map, so later puts or removals on the
     * caller's map do not change this instance; the values themselves are shared.
     */
    public ExercisePlayerFragmentArgs(HashMap hashMap, ArgsConstructorMarker marker) {
        HashMap hashMap2 = new HashMap();
        this.values = hashMap2;
        hashMap2.putAll(hashMap);
    }
}
