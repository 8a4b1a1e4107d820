/*
 * Mutable boolean holder shared by reference; toString prints its value.
 */
package app.reflection;

import java.io.Serializable;

public final class BooleanRef implements Serializable {

    public boolean value;

    @Override
    public final String toString() {
        return String.valueOf(value);
    }

}
