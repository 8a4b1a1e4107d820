package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Kotlin null checks the merged observers and listeners call under these names: each one is
 * the Kotlin runtime's own check.
 */
public final class NullChecks {

    private NullChecks() {
    }

    /** A non-null parameter was passed null: throws as Kotlin does. */
    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** A platform expression that must not be null. */
    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** A lateinit property read before it was set. */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
