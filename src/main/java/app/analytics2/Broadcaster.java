/*
 * Publishes values of type T to a set of listeners through the provider's post queue. Registering
 * and delivering both run as posted tasks. Delivery first walks the set in one task, then gives
 * each listener its own task.
 */
package app.analytics2;

import java.util.HashSet;

// === FONKSİYONLAR ===
// 1: <init>
// 2: notifyListeners
// 3: addListener

public class Broadcaster<T> extends BaseProvider {

    public HashSet listeners = null;

    public Broadcaster(String name) {
        super(name, ThreadPools.forType(ThreadPools.Type.PROVIDER));
        listeners = new HashSet();
    }

    public final void notifyListeners(final T value) {
        post(new Task() {
            @Override
            public final void run() {
                // The set is read when this outer task runs, so a listener whose add task runs
                // later misses this value.
                for (Listener listener : (HashSet<Listener<T>>) listeners) {
                    Broadcaster.this.post(new Task() {
                        @Override
                        public final void run() {
                            listener.accept(value);
                        }
                    });
                }
            }
        });
    }

    public void addListener(final Listener<T> listener) {
        // Null listeners are dropped before any task is posted.
        if (listener == null)
            return;
        post(new Task() {
            @Override
            public final void run() {
                listeners.add(listener);
            }
        });
    }
}
