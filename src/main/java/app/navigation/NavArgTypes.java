package app.navigation;

/** Message helper of the generated navigation argument classes. */
public final class NavArgTypes {
    private NavArgTypes() {
    }

    /** The type's name followed by the reason, e.g. "a.B must implement Parcelable ...". */
    public static String unsupportedTypeMessage(Class<?> type, StringBuilder builder, String reason) {
        return builder.append(type.getName()).append(reason).toString();
    }
}
