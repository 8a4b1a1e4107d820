package collections;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

/**
 * The Kotlin list helper the bindings call under this name.
 */
public final class ListUtils {
    private ListUtils() {
    }

    /** The boxed integers as an int array, in order. */
    public static int[] toIntArray(Collection<Integer> values) {
        return CollectionsKt.toIntArray(values);
    }
}
