package androidx.lifecycle;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;

public abstract class a1_2 {
    /**
     * Guarded by synchronizing on the map itself.
     */
    public final HashMap a = new HashMap();
    public final LinkedHashSet b = new LinkedHashSet();
    /**
     * Volatile so d() on another thread sees the cleared state.
     */
    public volatile boolean c = false;

    public void onCleared() {

    }

    /**
     * Non-Closeable values are ignored; IOException is rethrown unchecked.
     */
    public static void b(Object closeable) {
        if (closeable instanceof Closeable) {
            try {
                ((Closeable) closeable).close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    // Stores the value unless the key is already taken; returns the stored value,
    // closing it right away if this instance has already been cleared.
    public final <T> T d(String key, T value) {
        T previous;
        synchronized (this.a) {
            previous = (T) this.a.get(key);
            // First writer wins; a null value leaves the key free for a later call.
            if (previous == null) {
                this.a.put(key, value);
            }
        }

        T result = previous != null ? previous : value;
        if (this.c) {
            b(result);
        }

        return result;
    }
}
