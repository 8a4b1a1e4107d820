/*
 * Mutable holder for one value of type T; toString prints that value, or null.
 */
package app.reflection;

import java.io.Serializable;

public final class ObjectRef<T> implements Serializable {
    public T value;

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
