/*
 * Singleton i2_2 whose zza returns the s value of y9_2.b's current zza result, fetched again on
 * every call.
 */
package app.analytics;

import app.analytics.i2_2;
import app.analytics.j2_2;
import app.analytics.k2_2;
import v5.y9_2;

public final class ServiceConfigSupplier implements i2_2 {
    public static final ServiceConfigSupplier instance = new ServiceConfigSupplier();

    @Override
    public final Object zza() {
        j2_2 flags = k2_2.b;
        return y9_2.b.zza().s();
    }
}
