/*
 * Holds the navigation arguments of the timer-editing screen, darkTheme and a non-null exercise,
 * in a string-keyed map. fromBundle fills the map after checking each argument in a fixed order.
 * The getters, equals, hashCode and toString all read from that same map.
 */
package exercise.player;

import android.os.Bundle;
import android.os.Parcelable;

import app.navigation.NavArgTypes;
import androidx.navigation.NavArgs;
import com.pridevex.android.presentation.common.model.UiExerciseData;

import java.io.Serializable;
import java.util.HashMap;

public class EditTimerFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name. isDarkTheme unboxes its entry, so it, equals, hashCode and toString
     * throw NullPointerException when darkTheme was never put, as in an instance from the
     * no-argument constructor.
     */
    public final HashMap values;

    public EditTimerFragmentArgs() {
        this.values = new HashMap();
    }

    public static EditTimerFragmentArgs fromBundle(Bundle bundle) {
        EditTimerFragmentArgs editTimerFragmentArgs = new EditTimerFragmentArgs();
        // The class loader must be set before bundle.get so that the Parcelable or Serializable
        // exercise can be rebuilt from the bundle.
        bundle.setClassLoader(EditTimerFragmentArgs.class.getClassLoader());
        // The checks run darkTheme first, then exercise; the first argument that is missing or
        // null decides which exception is thrown.
        if (bundle.containsKey("darkTheme")) {
            editTimerFragmentArgs.values.put("darkTheme", Boolean.valueOf(bundle.getBoolean("darkTheme")));
            if (bundle.containsKey("exercise")) {
                // Both checks are constant for UiExerciseData, so this branch only fails when that
                // type is neither Parcelable nor Serializable.
                if (Parcelable.class.isAssignableFrom(UiExerciseData.class) || Serializable.class.isAssignableFrom(UiExerciseData.class)) {
                    UiExerciseData uiExerciseData = (UiExerciseData) bundle.get("exercise");
                    if (uiExerciseData != null) {
                        editTimerFragmentArgs.values.put("exercise", uiExerciseData);
                        return editTimerFragmentArgs;
                    }
                    throw new IllegalArgumentException("Argument \"exercise\" is marked as non-null but was passed a null value.");
                }
                throw new UnsupportedOperationException(NavArgTypes.unsupportedTypeMessage(UiExerciseData.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            throw new IllegalArgumentException("Required argument \"exercise\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"darkTheme\" is missing and does not have an android:defaultValue");
    }

    public boolean isDarkTheme() {
        return ((Boolean) this.values.get("darkTheme")).booleanValue();
    }

    public UiExerciseData getExercise() {
        return (UiExerciseData) this.values.get("exercise");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || EditTimerFragmentArgs.class != obj.getClass()) {
            return false;
        }
        EditTimerFragmentArgs editTimerFragmentArgs = (EditTimerFragmentArgs) obj;
        if (this.values.containsKey("darkTheme") != editTimerFragmentArgs.values.containsKey("darkTheme") || isDarkTheme() != editTimerFragmentArgs.isDarkTheme() || this.values.containsKey("exercise") != editTimerFragmentArgs.values.containsKey("exercise")) {
            return false;
        }
        // Exercises are compared with equals, and two null exercises count as equal.
        if (getExercise() == null ? editTimerFragmentArgs.getExercise() == null : getExercise().equals(editTimerFragmentArgs.getExercise())) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Example: darkTheme true and a null exercise give (1 + 31) * 31 + 0 = 992.
        return (((isDarkTheme() ? 1 : 0) + 31) * 31) + (getExercise() != null ? getExercise().hashCode() : 0);
    }

    public String toString() {
        return "EditTimerFragmentArgs{darkTheme=" + isDarkTheme() + ", exercise=" + getExercise() + "}";
    }
}
