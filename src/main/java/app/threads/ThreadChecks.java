/*
 * Guards code that must run on the main thread; assertMainThread throws IllegalArgumentException
 * on any thread whose looper is not the main one.
 */
package app.threads;

import android.os.Looper;

public final class ThreadChecks {
    private ThreadChecks() {
    }

    /**
     * Throws unless called on the main thread.
     */
    public static void assertMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }
}
