package com.google.android.gms.internal.mlkit_vision_mediapipe;

import dagger.hilt.internal.Preconditions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The app's merged static helpers that R8 placed under this name. The Hilt base fragments call
 * {@link #b} for the check Hilt's generated fragments make in onAttach.
 */
public final class h6_2 {

    private h6_2() {
    }

    /** Throws IllegalStateException with the message when the condition is false. */
    public static void b(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }

    /** A mutable copy of the collection, in its order (a snapshot of the editor's item list). */
    public static <T> List<T> c(Collection<? extends T> collection) {
        return new ArrayList<>(collection);
    }
}
