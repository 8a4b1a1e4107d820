/*
 * Keeps entries in insertion order in a doubly linked list and lets callers remove entries while
 * iterating. Each iterator handed out is registered in a weak listener set, and remove notifies
 * every registered iterator before unlinking the node, so iterators can move their cursor off it.
 * iterator() walks a head-to-tail range fixed at creation, while listeningIterator() follows live
 * links and also sees entries added later. putIfAbsent leaves an existing value in place, and
 * Node.setValue throws.
 */
package linkedmap;

import java.util.Iterator;
import java.util.Map.Entry;
import java.util.WeakHashMap;

public class SafeIterableMap<K, V> implements Iterable<Entry<K, V>> {
    /**
     * Both head and tail are null when the map is empty and point to the same node when it holds
     * one entry.
     */
    public Node<K, V> head;
    public Node<K, V> tail;
    /**
     * Weak keys let iterators that callers no longer reference be collected and drop out of the
     * set; the Boolean value is not read here.
     */
    public WeakHashMap<RemovalListener<K, V>, Boolean> listeners = new WeakHashMap<>();
    public int size = 0;

    /**
     * Scans linearly from head using the stored key's equals; the loop ends with current null when
     * no key matches, so null means the key is absent.
     */
    public Node<K, V> findEntry(K key) {
        Node<K, V> current = head;
        while (current != null) {
            if (current.key.equals(key)) {
                break;
            }
            current = current.next;
        }
        return current;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap map = (SafeIterableMap) obj;
        // Equality depends on order: entries are compared pairwise in iteration order, so maps
        // holding the same pairs inserted in a different order are unequal.
        if (this.size != map.size) {
            return false;
        }
        Iterator<Entry<K, V>> iterator1 = iterator();
        Iterator<Entry<K, V>> iterator2 = map.iterator();
        while (iterator1.hasNext() && iterator2.hasNext()) {
            final Entry<K, V> next1 = iterator1.next();
            final Object next2 = iterator2.next();
            if ((next1 == null && next2 != null)
                    || (next1 != null && !next1.equals(next2))) {
                return false;
            }
        }
        // This also returns false when one side still has entries after the other is used up.
        return !iterator1.hasNext() && !iterator2.hasNext();
    }

    /**
     * Unlike iterator(), this one reads head and the next links at each step, so entries appended
     * during iteration are visited too.
     */
    public final IteratorWithAdditions listeningIterator() {
        IteratorWithAdditions iterator =
                new IteratorWithAdditions();
        listeners.put(iterator, false);
        return iterator;
    }

    /**
     * Appends without checking for an existing key; putIfAbsent calls findEntry first so that keys
     * stay unique.
     */
    public final Node<K, V> addEntry(K key, V v) {
        Node<K, V> newNode = new Node<>(key, v);
        ++size;
        if (tail == null) {
            head = tail = newNode;
            return newNode;
        }

        tail.next = newNode;
        newNode.prev = tail;
        tail = newNode;
        return newNode;
    }

    @Override
    public final int hashCode() {
        final Iterator<Entry<K, V>> iterator = iterator();
        int h = 0;
        while (iterator.hasNext()) {
            // Summing makes the hash independent of order, so equal maps, which also need equal
            // order, always get equal hashes.
            h += iterator.next().hashCode();
        }
        return h;
    }

    /**
     * If the specified key is not already associated with a value, associates it with the given value
     * and returns null. Otherwise returns the value already associated with the key.
     */
    public V putIfAbsent(K key, V v) {
        Node<K, V> current = findEntry(key);
        if (current != null) {
            return current.value;
        }
        addEntry(key, v);
        return null;
    }

    @Override
    public final Iterator<Entry<K, V>> iterator() {
        // The range is fixed to the current head and tail, so entries added after this call are
        // not visited; on an empty map both are null and hasNext is false at once.
        final ForwardIterator<K, V> iterator = new ForwardIterator<>(head, tail);
        listeners.put(iterator, false);
        return iterator;
    }

    public V remove(K key) {
        Node<K, V> node = findEntry(key);
        if (node == null) {
            return null;
        }
        --size;
        // Listeners are told before the links change, because they step away from the removed node
        // through its prev and next.
        if (!listeners.isEmpty()) {
            for (RemovalListener<K, V> iter : listeners.keySet()) {
                iter.onNodeRemoved(node);
            }
        }

        if (node.prev != null) {
            node.prev.next = node.next;
        } else {
            head = node.next;
        }

        if (node.next != null) {
            node.next.prev = node.prev;
        } else {
            tail = node.prev;
        }

        // Clearing the removed node's links stops it from reaching live nodes through any holder
        // that still references it.
        node.next = null;
        node.prev = null;
        return node.value;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        final Iterator<Entry<K, V>> iterator = iterator();
        while (iterator.hasNext()) {
            sb.append(iterator.next().toString());
            if (iterator.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * An immutable entry: key and value are fixed, so changing a mapping takes remove followed by
     * putIfAbsent.
     */
    public static final class Node<K, V> implements Entry<K, V> {
        public final K key;
        public final V value;
        public Node<K, V> next;
        public Node<K, V> prev;

        public Node(K key, V v) {
            this.key = key;
            value = v;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Node)) {
                return false;
            }
            Node entry = (Node) obj;
            if (!key.equals(entry.key)) {
                return false;
            }
            if (!value.equals(entry.value)) {
                return false;
            }
            return true;
        }

        @Override
        public final K getKey() {
            return key;
        }

        @Override
        public final V getValue() {
            return value;
        }

        @Override
        public final int hashCode() {
            return key.hashCode() ^ value.hashCode();
        }

        @Override
        public final V setValue(V v) {
            throw new UnsupportedOperationException(
                    "An entry modification is not supported");
        }

        @Override
        public final String toString() {
            return key + "=" + value;
        }
    }

    public interface RemovalListener<K, V> {
        void onNodeRemoved(Node<K, V> node);
    }

    /**
     * cursor is the node that next() will return and end is the last node the iteration may
     * return; forward and backward let one class walk in either direction.
     */
    public abstract static class NodeIteratorBase<K, V> implements Iterator<Entry<K, V>>,
            RemovalListener<K, V> {
        public Node<K, V> cursor;
        public Node<K, V> end;

        public NodeIteratorBase(Node<K, V> cursor, Node<K, V> end) {
            this.end = end;
            this.cursor = cursor;
        }

        /**
         * Worked case for entries A, B, C with cursor B and end C: removing C moves end back to B,
         * so B is returned and then iteration stops; removing B instead advances cursor to C. When
         * the one remaining node is both cursor and end, both become null and iteration ends.
         */
        @Override
        public final void onNodeRemoved(Node<K, V> node) {
            if (this.end == node && node == cursor) {
                cursor = null;
                end = null;
            }

            if (end == node) {
                end = backward(end);
            }

            if (cursor == node) {
                cursor = cursor != end && end != null ? forward(cursor) : null;
            }
        }

        @Override
        public final boolean hasNext() {
            return cursor != null;
        }

        @Override
        public final Entry<K, V> next() {
            Node<K, V> result = cursor;
            // Once end has been returned, cursor becomes null even if more nodes were appended
            // after it.
            cursor = result != end && end != null ? forward(result) : null;
            return result;
        }

        public abstract Node<K, V> forward(Node<K, V> entry);

        public abstract Node<K, V> backward(Node<K, V> entry);
    }

    public static final class ForwardIterator<K, V> extends NodeIteratorBase<K, V> {

        public ForwardIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        public final Node<K, V> forward(Node<K, V> entry) {
            return entry.next;
        }

        @Override
        public final Node<K, V> backward(Node<K, V> entry) {
            return entry.prev;
        }
    }

    /**
     * Walks prev links from start toward expectedEnd, mirroring ForwardIterator.
     */
    public static final class BackwardIterator<K, V> extends NodeIteratorBase<K, V> {
        public BackwardIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        public final Node<K, V> forward(Node<K, V> entry) {
            return entry.prev;
        }

        @Override
        public final Node<K, V> backward(Node<K, V> entry) {
            return entry.next;
        }
    }

    /**
     * An inner class, so it reads the map's current head. current is the last node returned, and
     * beforeStart is true until the first next() call or after every node returned so far has been
     * removed.
     */
    public final class IteratorWithAdditions implements
            Iterator<Entry<K, V>>, RemovalListener<K, V> {
        public boolean beforeStart = true;
        public Node<K, V> current;

        @Override
        public final void onNodeRemoved(Node<K, V> node) {
            // Stepping back to prev means the following next() yields the node after the removed
            // one; if the removed node was first, the iterator goes back to its start state and
            // next() yields the new head.
            if (node == current) {
                current = current.prev;
                beforeStart = current == null;
            }
        }

        @Override
        public final boolean hasNext() {
            if (beforeStart) {
                return head != null;
            }
            // Checks current.next live, so an entry appended after the last one returned makes
            // hasNext true again.
            return current != null && current.next != null;
        }

        @Override
        public final Entry<K, V> next() {
            if (beforeStart) {
                beforeStart = false;
                current = head;
            } else {
                current = current != null ? current.next : null;
            }
            return current;
        }
    }
}
