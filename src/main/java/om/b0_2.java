/*
 * Returns a one-element iterator holding an AndroidDispatcherFactory as the available main
 * dispatcher factories. Any throwable raised while building it is rethrown as a
 * ServiceConfigurationError that keeps the cause.
 */
package om;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class b0_2 {
    public static Iterator a() {
        Iterator it;
        try {
            it = Arrays.asList(new kotlinx.coroutines.internal.MainDispatcherFactory[]{new kotlinx.coroutines.android.AndroidDispatcherFactory()}).iterator();
            return it;
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
