// Stand-in for a play-services-measurement phenotype flag holder (obfuscated and not public in the
// served library) that androidutils/MiscUtils reads: without Play services the flag reads off.
package flags;

import java.util.function.Supplier;

public final class Flags {
    public interface Value {
        Object value();
    }

    public static final Supplier<Value> holder = () -> () -> Boolean.FALSE;

    private Flags() {
    }
}
