package app.analytics;

import java.util.Iterator;

/**
 * Walks the keys of a BundleHolder's bundle; removing through it is not supported.
 */
public final class BundleHolderIterator implements Iterator<String> {
    public final Iterator<String> keys;

    public BundleHolderIterator(BundleHolder holder) {
        this.keys = holder.bundle.keySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return keys.hasNext();
    }

    @Override
    public String next() {
        return keys.next();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Remove not supported");
    }
}
