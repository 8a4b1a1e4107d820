/*
 * Keeps one RateUsInfo under a single key. load passes timestamp -1 with IDLE as the default, and
 * each save stamps System.currentTimeMillis().
 */
package rateus

import app.prefs.SharedPreferencesStore

class RateUsPreferences(
    val store: SharedPreferencesStore<RateUsInfo>
)
{
    fun loadRateUsInfo(): RateUsInfo
        = store.get(KEY_RATE_US_PREFERENCES, RateUsInfo(-1L, RateUsState.IDLE), RateUsInfo::class.java)

    fun saveRateUsState(rateUsState: RateUsState)
        = store.put(KEY_RATE_US_PREFERENCES, RateUsInfo(System.currentTimeMillis(), rateUsState))

    companion object
    {
        private const val KEY_RATE_US_PREFERENCES = "KEY_RATE_US_PREFERENCES"
    }
}
