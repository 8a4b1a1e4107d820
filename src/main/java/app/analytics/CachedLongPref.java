/*
 * Wraps one long SharedPreferences entry with a lazily filled in-memory copy. The first getValue
 * reads the stored value or the default, later calls return the copy, and setValue writes through
 * and updates the copy.
 */
package app.analytics;

import android.content.SharedPreferences;

import common.Checks;

public final class CachedLongPref {
    public boolean loaded;
    public final long defaultValue;
    public final PreferenceStore store;
    public long cachedValue;
    public final String key;

    public final long getValue() {
        if (!this.loaded) {
            this.loaded = true;
            this.cachedValue = this.store.getPreferences().getLong(this.key, this.defaultValue);
        }
        return this.cachedValue;
    }

    public final void setValue(long j) {
        SharedPreferences.Editor edit = this.store.getPreferences().edit();
        edit.putLong(this.key, j);
        edit.apply();
        // Here loaded is left unchanged, so an instance never read still reloads once; apply has
        // already put j in memory, so that read returns j.
        this.cachedValue = j;
    }

    public CachedLongPref(PreferenceStore store, String str, long j) {
        this.store = store;
        Checks.checkNotEmpty(str);
        this.key = str;
        this.defaultValue = j;
    }
}
