package app.dataloader

import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Holds the minimum intervals between fetching remote data by dataLoader keys
 */
class FetchTimeStore {

    /**
     * Keys absent here fall back to ONE_DAY_MILLIS as their minimum interval.
     */
    val fetchTimes = HashMap<String, Long>()

    companion object {
        val ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1)
    }

}
