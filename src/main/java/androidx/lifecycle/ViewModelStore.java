/*
 * Holds a1_2 instances keyed by string. clear marks each one as cleared, closes any Closeable
 * among its map values and its set entries, calls its onCleared hook, and finally empties the map.
 */
package androidx.lifecycle;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Iterator;

public final class ViewModelStore {

    public final HashMap<String, a1_2> a = new HashMap();

    /**
     * Clears internal storage and notifies ViewModels that they are no longer used.
     */
    public final void clear() {
        Iterator iterator = this.a.values().iterator();

        while(iterator.hasNext()) {
            a1_2 vm = (a1_2)iterator.next();
            // Set before closing, so a later d() call on this instance closes the value it returns
            // straight away.
            vm.c = true;
            if (vm.a != null) {
                // Locks the same map that d() locks, so no value is added while it is being
                // closed.
                synchronized(vm.a) {
                    Iterator valueIterator = vm.a.values().iterator();

                    while(valueIterator.hasNext()) {
                        Object value = valueIterator.next();
                        // b closes only Closeable values and skips the rest; an IOException comes
                        // back as a RuntimeException, which stops clear before the map is emptied.
                        vm.b(value);
                    }
                }
            }

            if (vm.b != null) {
                synchronized(vm.b) {
                    Iterator closeableIterator = vm.b.iterator();

                    while(closeableIterator.hasNext()) {
                        Closeable closeable = (Closeable)closeableIterator.next();
                        vm.b(closeable);
                    }
                }
            }

            vm.onCleared();
        }

        // Emptied only after every instance has been cleared; a later get on the store finds
        // nothing.
        this.a.clear();
    }
}
