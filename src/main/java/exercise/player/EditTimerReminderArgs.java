/*
 * Holds the navigation arguments darkTheme, reminder and exercise in a string-keyed map.
 * fromBundle reads them in that order and throws on the first one that is missing. A null reminder
 * is accepted, while a null exercise is rejected. The getters, equals, hashCode and toString all
 * read the same map, and equals compares the three arguments in the same order that fromBundle
 * reads them.
 */
package exercise.player;

import android.os.Bundle;
import android.os.Parcelable;

import app.navigation.NavArgTypes;
import androidx.navigation.NavArgs;
import com.pridevex.android.presentation.common.model.UiExerciseData;
import com.pridevex.android.presentation.common.model.UiExerciseReminder;

import java.io.Serializable;
import java.util.HashMap;

public class EditTimerReminderArgs implements NavArgs {
    /**
     * isDarkTheme unboxes the darkTheme entry, so every method that calls it throws
     * NullPointerException on an instance whose map lacks that key.
     */
    public final HashMap values;

    public EditTimerReminderArgs() {
        this.values = new HashMap();
    }

    public static EditTimerReminderArgs fromBundle(Bundle bundle) {
        EditTimerReminderArgs editTimerReminderArgs = new EditTimerReminderArgs();
        // The class loader must be set before bundle.get so that both the reminder and the
        // exercise can be rebuilt from their Parcelable or Serializable form.
        bundle.setClassLoader(EditTimerReminderArgs.class.getClassLoader());
        if (bundle.containsKey("darkTheme")) {
            editTimerReminderArgs.values.put("darkTheme", Boolean.valueOf(bundle.getBoolean("darkTheme")));
            if (bundle.containsKey("reminder")) {
                // This check is constant for UiExerciseReminder; the exception below arises only
                // if that type is neither Parcelable nor Serializable.
                if (Parcelable.class.isAssignableFrom(UiExerciseReminder.class) || Serializable.class.isAssignableFrom(UiExerciseReminder.class)) {
                    // Unlike exercise, a null reminder is stored as it is; only a missing key
                    // counts as an error.
                    editTimerReminderArgs.values.put("reminder", (UiExerciseReminder) bundle.get("reminder"));
                    if (bundle.containsKey("exercise")) {
                        if (Parcelable.class.isAssignableFrom(UiExerciseData.class) || Serializable.class.isAssignableFrom(UiExerciseData.class)) {
                            UiExerciseData uiExerciseData = (UiExerciseData) bundle.get("exercise");
                            if (uiExerciseData != null) {
                                editTimerReminderArgs.values.put("exercise", uiExerciseData);
                                return editTimerReminderArgs;
                            }
                            throw new IllegalArgumentException("Argument \"exercise\" is marked as non-null but was passed a null value.");
                        }
                        throw new UnsupportedOperationException(NavArgTypes.unsupportedTypeMessage(UiExerciseData.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                    }
                    throw new IllegalArgumentException("Required argument \"exercise\" is missing and does not have an android:defaultValue");
                }
                throw new UnsupportedOperationException(NavArgTypes.unsupportedTypeMessage(UiExerciseReminder.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            throw new IllegalArgumentException("Required argument \"reminder\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"darkTheme\" is missing and does not have an android:defaultValue");
    }

    public boolean isDarkTheme() {
        return ((Boolean) this.values.get("darkTheme")).booleanValue();
    }

    public UiExerciseData getExercise() {
        return (UiExerciseData) this.values.get("exercise");
    }

    public UiExerciseReminder getReminder() {
        return (UiExerciseReminder) this.values.get("reminder");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || EditTimerReminderArgs.class != obj.getClass()) {
            return false;
        }
        EditTimerReminderArgs editTimerReminderArgs = (EditTimerReminderArgs) obj;
        if (this.values.containsKey("darkTheme") != editTimerReminderArgs.values.containsKey("darkTheme") || isDarkTheme() != editTimerReminderArgs.isDarkTheme() || this.values.containsKey("reminder") != editTimerReminderArgs.values.containsKey("reminder")) {
            return false;
        }
        // Reminders are compared with equals, and two null reminders count as equal.
        if (getReminder() == null ? editTimerReminderArgs.getReminder() != null : !getReminder().equals(editTimerReminderArgs.getReminder())) {
            return false;
        }
        // Key presence is compared separately from the values, so a stored null and an absent key
        // are told apart here.
        if (this.values.containsKey("exercise") != editTimerReminderArgs.values.containsKey("exercise")) {
            return false;
        }
        if (getExercise() == null ? editTimerReminderArgs.getExercise() == null : getExercise().equals(editTimerReminderArgs.getExercise())) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // The hash starts from 31 plus the darkTheme bit, then folds in the reminder and the
        // exercise, multiplying by 31 at each step.
        int isDarkTheme = ((isDarkTheme() ? 1 : 0) + 31) * 31;
        int i = 0;
        int hashCode = (isDarkTheme + (getReminder() != null ? getReminder().hashCode() : 0)) * 31;
        if (getExercise() != null) {
            i = getExercise().hashCode();
        }
        // Example: darkTheme false, a null reminder and a null exercise give (0 + 31) * 31 = 961,
        // then (961 + 0) * 31 = 29791, plus 0 = 29791.
        return hashCode + i;
    }

    public String toString() {
        return "MakeHabitFragmentArgs{darkTheme=" + isDarkTheme() + ", reminder=" + getReminder() + ", exercise=" + getExercise() + "}";
    }
}
