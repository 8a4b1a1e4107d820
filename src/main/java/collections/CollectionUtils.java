package collections;

import kotlin.collections.CollectionsKt;

/**
 * The Kotlin collection helper the bindings and observers call under this name.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The iterable's size when it is a collection, else the default: a capacity hint. */
    public static <T> int collectionSizeOrDefault(Iterable<? extends T> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
