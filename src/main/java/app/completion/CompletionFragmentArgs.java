/*
 * Holds the navigation arguments of the practice-completion screen. fromBundle reads three
 * required keys from a Bundle into a map: the completed class, the completed exercise and the
 * dark-theme flag. It throws if any key is absent. The typed getters cast the stored values back,
 * and equals, hashCode and toString are built from the same three entries.
 */
package app.completion;

import android.os.Bundle;
import android.os.Parcelable;

import com.pridevex.android.presentation.common.model.CompletedPractice;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class CompletionFragmentArgs implements NavArgs {

    /**
     * Maps argument name to value. Only fromBundle fills it, and each getter casts the entry back
     * to its declared type.
     */
    public final HashMap arguments;

    /**
     * The no-argument constructor leaves the map empty. On such an instance isDarkTheme unboxes
     * null and throws NullPointerException, and the other getters return null.
     */
    public CompletionFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static CompletionFragmentArgs fromBundle(Bundle bundle) {
        CompletionFragmentArgs args = new CompletionFragmentArgs();
        // The class loader is set so that bundle.get can unmarshal the app's own Parcelable or
        // Serializable classes stored under these keys.
        bundle.setClassLoader(CompletionFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("completedClass")) {
            // The assignability check is on fixed classes, so its outcome never varies at run
            // time. When it passes, the value is read with get and cast, and a null stored under
            // the key is kept as null.
            if (Parcelable.class.isAssignableFrom(CompletedPractice.Clazz.class) || Serializable.class.isAssignableFrom(CompletedPractice.Clazz.class)) {
                CompletedPractice.Clazz completedClass = (CompletedPractice.Clazz) bundle.get("completedClass");
                args.arguments.put("completedClass", completedClass);
            } else {
                throw new UnsupportedOperationException(CompletedPractice.Clazz.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // Keys are checked in the order class, exercise, dark theme, so the first missing one
            // is the one reported.
            throw new IllegalArgumentException("Required argument \"completedClass\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("completedExercise")) {
            if (Parcelable.class.isAssignableFrom(CompletedPractice.Exercise.class) || Serializable.class.isAssignableFrom(CompletedPractice.Exercise.class)) {
                CompletedPractice.Exercise completedExercise = (CompletedPractice.Exercise) bundle.get("completedExercise");
                args.arguments.put("completedExercise", completedExercise);
            } else {
                throw new UnsupportedOperationException(CompletedPractice.Exercise.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"completedExercise\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("darkTheme")) {
            boolean darkTheme = bundle.getBoolean("darkTheme");
            args.arguments.put("darkTheme", darkTheme);
        } else {
            throw new IllegalArgumentException("Required argument \"darkTheme\" is missing and does not have an android:defaultValue");
        }
        return args;
    }

    public CompletedPractice.Clazz getCompletedClass() {
        return (CompletedPractice.Clazz) this.arguments.get("completedClass");
    }

    public CompletedPractice.Exercise getCompletedExercise() {
        return (CompletedPractice.Exercise) this.arguments.get("completedExercise");
    }

    public boolean isDarkTheme() {
        // Unboxing throws NullPointerException if darkTheme was never put into the map.
        return (Boolean) this.arguments.get("darkTheme");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && CompletionFragmentArgs.class == object.getClass()) {
            CompletionFragmentArgs that = (CompletionFragmentArgs) object;
            // Presence of each key is compared as well as its value, so an absent key and a key
            // mapped to null make two instances unequal.
            if (this.arguments.containsKey("completedClass") != that.arguments.containsKey("completedClass")) {
                return false;
            }
            if (getCompletedClass() != null ? !getCompletedClass().equals(that.getCompletedClass()) : that.getCompletedClass() != null) {
                return false;
            }
            if (this.arguments.containsKey("completedExercise") != that.arguments.containsKey("completedExercise")) {
                return false;
            }
            if (getCompletedExercise() != null ? !getCompletedExercise().equals(that.getCompletedExercise()) : that.getCompletedExercise() != null) {
                return false;
            }
            if (this.arguments.containsKey("darkTheme") != that.arguments.containsKey("darkTheme")) {
                return false;
            }
            return isDarkTheme() == that.isDarkTheme();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // hashCode is built the same way as a 31-based hash. Example: with both objects null and
        // darkTheme true, _hash = 31, _hash2 = 31*31 = 961, and the result is 961*31 + 1 = 29792.
        int _hash = (getCompletedClass() != null ? getCompletedClass().hashCode() : 0) + 31;
        int _hash2 = (_hash * 31) + (getCompletedExercise() != null ? getCompletedExercise().hashCode() : 0);
        return (_hash2 * 31) + (isDarkTheme() ? 1 : 0);
    }

    @Override
    public String toString() {
        return "PracticeCompletionFragmentArgs{completedClass=" + getCompletedClass() + ", completedExercise=" + getCompletedExercise() + ", darkTheme=" + isDarkTheme() + "}";
    }
}
