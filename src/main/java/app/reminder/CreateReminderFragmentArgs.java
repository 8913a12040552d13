/*
 * Unpacks and holds the navigation arguments for the reminder-creation screen. fromBundle requires
 * all five keys, copies their values into the arguments map, and the getters read them back by key
 * and cast them. equals, hashCode and toString all go through those getters.
 */
package app.reminder;

import android.os.Bundle;

import java.util.HashMap;

public class CreateReminderFragmentArgs implements androidx.navigation.NavArgs {
    /**
     * Values are stored boxed and cast back by each getter, so a value of another type under one
     * of these keys fails when its getter runs.
     */
    public final HashMap arguments = new HashMap();

    public static CreateReminderFragmentArgs fromBundle(Bundle bundle) {
        String context;
        boolean isFromAddMore;
        CreateReminderFragmentArgs createReminderFragmentArgs = new CreateReminderFragmentArgs();
        // Setting the class loader before any read lets the bundle unparcel values using this
        // class's loader.
        bundle.setClassLoader(CreateReminderFragmentArgs.class.getClassLoader());
        // The context key must be present and its value non-null; a missing key and a null value
        // produce different messages.
        if (bundle.containsKey("context")) {
            context = bundle.getString("context");
            if (context == null) {
                throw new IllegalArgumentException("Argument \"context\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"context\" is missing and does not have an android:defaultValue");
        }
        createReminderFragmentArgs.arguments.put("context", context);
        if (bundle.containsKey("isFromAddMore")) {
            isFromAddMore = bundle.getBoolean("isFromAddMore");
        } else {
            throw new IllegalArgumentException("Required argument \"isFromAddMore\" is missing and does not have an android:defaultValue");
        }
        createReminderFragmentArgs.arguments.put("isFromAddMore", Boolean.valueOf(isFromAddMore));
        // exerciseId, classId and identifier must be present as keys, but their values are not
        // checked for null, so a null is stored and later returned as null. Keys are checked in
        // this order, and the first missing one decides the message: a bundle lacking both classId
        // and identifier reports classId.
        if (bundle.containsKey("exerciseId")) {
            String exerciseId = bundle.getString("exerciseId");
            createReminderFragmentArgs.arguments.put("exerciseId", exerciseId);
            if (bundle.containsKey("classId")) {
                String classId = bundle.getString("classId");
                createReminderFragmentArgs.arguments.put("classId", classId);
                if (bundle.containsKey("identifier")) {
                    String identifier = bundle.getString("identifier");
                    createReminderFragmentArgs.arguments.put("identifier", identifier);
                    return createReminderFragmentArgs;
                }
                throw new IllegalArgumentException("Required argument \"identifier\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Required argument \"classId\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"exerciseId\" is missing and does not have an android:defaultValue");
    }

    public String getClassId() {
        return (String) this.arguments.get("classId");
    }

    public String getContext() {
        return (String) this.arguments.get("context");
    }

    public String getExerciseId() {
        return (String) this.arguments.get("exerciseId");
    }

    public String getIdentifier() {
        return (String) this.arguments.get("identifier");
    }

    /**
     * Unboxes the stored Boolean. On an instance whose map lacks this key, such as one made with
     * the default constructor, this throws NullPointerException.
     */
    public boolean isFromAddMore() {
        return ((Boolean) this.arguments.get("isFromAddMore")).booleanValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class must match rather than pass instanceof, so an instance of a subclass
        // never compares equal.
        if (obj != null && CreateReminderFragmentArgs.class == obj.getClass()) {
            CreateReminderFragmentArgs createReminderFragmentArgs = (CreateReminderFragmentArgs) obj;
            // Each argument compares key presence first and then its value with a null-safe check;
            // the first difference returns false.
            if (this.arguments.containsKey("context") == createReminderFragmentArgs.arguments.containsKey("context")) {
                if (getContext() != null ? getContext().equals(createReminderFragmentArgs.getContext()) : createReminderFragmentArgs.getContext() == null) {
                    if (this.arguments.containsKey("isFromAddMore") != createReminderFragmentArgs.arguments.containsKey("isFromAddMore") || isFromAddMore() != createReminderFragmentArgs.isFromAddMore()) {
                        return false;
                    }
                    if (this.arguments.containsKey("exerciseId") != createReminderFragmentArgs.arguments.containsKey("exerciseId")) {
                        return false;
                    }
                    if (getExerciseId() != null ? getExerciseId().equals(createReminderFragmentArgs.getExerciseId()) : createReminderFragmentArgs.getExerciseId() == null) {
                        if (this.arguments.containsKey("classId") != createReminderFragmentArgs.arguments.containsKey("classId")) {
                            return false;
                        }
                        if (getClassId() != null ? getClassId().equals(createReminderFragmentArgs.getClassId()) : createReminderFragmentArgs.getClassId() == null) {
                            if (this.arguments.containsKey("identifier") != createReminderFragmentArgs.arguments.containsKey("identifier")) {
                                return false;
                            }
                            if (getIdentifier() != null ? getIdentifier().equals(createReminderFragmentArgs.getIdentifier()) : createReminderFragmentArgs.getIdentifier() == null) {
                                return true;
                            }
                            return false;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Gives the same result as starting from 1 and folding in each field as 31 * result +
        // fieldHash. Null strings count as 0, and isFromAddMore counts as 1 or 0. With every
        // string null and isFromAddMore true the result is 28658942.
        int hashCode = (((((((((getContext() != null ? getContext().hashCode() : 0) + 31) * 31) + (isFromAddMore() ? 1 : 0)) * 31) + (getExerciseId() != null ? getExerciseId().hashCode() : 0)) * 31) + (getClassId() != null ? getClassId().hashCode() : 0)) * 31) + (getIdentifier() != null ? getIdentifier().hashCode() : 0);
        return hashCode;
    }

    @Override
    public String toString() {
        // Calls isFromAddMore, so the same missing-key unboxing rule applies here.
        return "CreateReminderFragmentArgs{context=" + getContext() + ", isFromAddMore=" + isFromAddMore() + ", exerciseId=" + getExerciseId() + ", classId=" + getClassId() + ", identifier=" + getIdentifier() + "}";
    }
}
