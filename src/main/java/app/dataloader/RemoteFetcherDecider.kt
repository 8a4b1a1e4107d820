package app.dataloader

import app.basepreferences.SharedPreferencesMap
import app.prefs.SharedPreferencesStore

/**
 * Decides whether a remote fetcher may fetch from the server for a given dataLoader key,
 * based on the time of its last fetch and the key's minimum interval.
 */
class RemoteFetcherDecider(
    val preferences: SharedPreferencesMap,
    val fetchTimeStore: FetchTimeStore
) {

    /**
     * A remote fetcher is allowed to fetch remote data from the server by given dataLoaderKey
     * if it has never fetched remote data,
     * or it has expired.
     */
    suspend fun shouldFetchFromRemote(dataLoaderKey: String): Boolean {
        val minimumDurationMillis =
            fetchTimeStore.fetchTimes[dataLoaderKey] ?: FetchTimeStore.ONE_DAY_MILLIS
        // DataLoaderFetchedTime("", 0) is the default passed to get, which the check below treats
        // as never fetched.
        val lastRemoteFetchedTime = (preferences.store as SharedPreferencesStore<DataLoaderFetchedTime>).get(
            dataLoaderKey,
            DataLoaderFetchedTime("", 0),
            DataLoaderFetchedTime::class.java
        ) as DataLoaderFetchedTime

        return if (lastRemoteFetchedTime.dataLoaderKey.isEmpty() || lastRemoteFetchedTime.fetchedTimeSystemMillis == 0L) { // never fetched before
            true
        } else {
            val currentSystemMillis = System.currentTimeMillis()
            // Strictly greater: with a one-day interval, exactly 86,400,000 ms after the last
            // fetch is refused, one ms later is allowed.
            val canFetchRemote =
                currentSystemMillis - lastRemoteFetchedTime.fetchedTimeSystemMillis > minimumDurationMillis

            if (canFetchRemote) { // Expired
                true
            } else {
                false
            }
        }
    }

    /**
     * The interval for this key restarts from the time of this call.
     */
    fun recordFetchTime(dataLoaderKey: String) {
        (preferences.store as SharedPreferencesStore<DataLoaderFetchedTime>).put(
            dataLoaderKey,
            DataLoaderFetchedTime(
                dataLoaderKey = dataLoaderKey,
                fetchedTimeSystemMillis = System.currentTimeMillis(),
            ),
        )
    }

}
