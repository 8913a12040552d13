package app.navigation;

/** Builds the message of the nav-args check for an argument type that cannot go in a Bundle. */
public final class NavArgTypes {
    public static String unsupportedTypeMessage(Class<?> type, StringBuilder builder, String suffix) {
        return builder.append(type.getName()).append(suffix).toString();
    }
}
