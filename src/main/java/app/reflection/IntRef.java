/*
 * Mutable int holder shared by reference; toString prints the number.
 */
package app.reflection;

import java.io.Serializable;

public final class IntRef implements Serializable {

    public int value;

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
