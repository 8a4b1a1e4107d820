/*
 * Extends SafeIterableMap with a HashMap from key to list node, so findEntry, putIfAbsent and
 * contains cost a hash lookup instead of a scan. The index has to stay in step with the linked
 * list, and the overrides below update both.
 */
package linkedmap;

import java.util.HashMap;

public final class FastSafeIterableMap<K, V> extends SafeIterableMap<K, V> {
    public HashMap<K, Node<K, V>> hashIndex = new HashMap<>();

    @Override
    public final Node<K, V> findEntry(K key) {
        return hashIndex.get(key);
    }

    @Override
    public final V putIfAbsent(K key, V v) {
        Node<K, V> current = findEntry(key);
        if (current != null) {
            return current.value;
        }
        Node<K, V> newNode = this.addEntry(key, v);
        hashIndex.put(key, newNode);
        return null;
    }

    @Override
    public final V remove(K key) {
        // super.remove finds the node through the overridden findEntry, so the index entry must
        // still be present at that point and is removed only afterwards.
        V removed = super.remove(key);
        hashIndex.remove(key);
        return removed;
    }

    /**
     * Returns {@code true} if this map contains a mapping for the specified
     * key.
     */
    public final boolean contains(K key) {
        return hashIndex.containsKey(key);
    }

}
