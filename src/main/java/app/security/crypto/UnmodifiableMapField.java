/*
 * Extends the sorted field map so that freezing it also freezes repeated-field values. Before the
 * base class makes the map immutable, each repeated field's List value, whether stored in the
 * array part or the overflow part, is replaced by an unmodifiable view. This wrapping happens only
 * if the map is not yet immutable.
 */
package app.security.crypto;

import app.analytics.EmptyIterables;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class UnmodifiableMapField extends SortedArrayMap {

    public UnmodifiableMapField(int i) {
        super(i);
    }

    @Override
    public final void makeImmutable() {
        Iterable<Map.Entry> entrySet;
        if (!immutable) {
            for (int i = 0; i < arrayEntryCount(); i++) {
                Map.Entry arrayEntry = arrayEntryAt(i);
                if (((FieldKey) arrayEntry.getKey()).isRepeated()) {
                    arrayEntry.setValue(Collections.unmodifiableList((List) arrayEntry.getValue()));
                }
            }
            // An empty overflow part is iterated as a shared empty set rather than through
            // overflowEntries.entrySet().
            if (overflowEntries.isEmpty()) {
                entrySet = EmptyIterables.emptySet;
            } else {
                entrySet = overflowEntries.entrySet();
            }
            for (Map.Entry entry : entrySet) {
                // A repeated entry whose value is not a List fails here with a ClassCastException.
                if (((FieldKey) entry.getKey()).isRepeated()) {
                    entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
                }
            }
        }
        super.makeImmutable();
    }
}
