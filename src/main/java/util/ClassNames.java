package util;

/**
 * Outlined message builders of the navigation argument classes: the class name followed by the
 * message.
 */
public final class ClassNames {

    private ClassNames() {
    }

    public static String describe(Class<?> type, StringBuilder builder, String message) {
        builder.append(type.getName());
        builder.append(message);
        return builder.toString();
    }

    public static String appendClassName(Class<?> type, StringBuilder builder, String message) {
        return describe(type, builder, message);
    }
}
