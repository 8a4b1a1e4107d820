package checks;

import kotlin.jvm.internal.Intrinsics;

/** The Kotlin parameter null check the editor's merged click listener calls under this name. */
public final class ParameterChecks {

    private ParameterChecks() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
