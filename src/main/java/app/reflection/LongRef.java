/*
 * Mutable long holder shared by reference; toString prints the number.
 */
package app.reflection;

import java.io.Serializable;

public final class LongRef implements Serializable {

    public long value;

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
