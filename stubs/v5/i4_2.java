// Stand-in for the Gservices content observer of play-services-measurement (package-private in the
// served library): a change marks the cache in j4_2 stale.
package v5;

import android.database.ContentObserver;

public final class i4_2 extends ContentObserver {
    public i4_2() {
        super(null);
    }

    @Override
    public void onChange(boolean selfChange) {
        j4_2.d.set(true);
    }
}
