/*
 * Pairs a dataLoader key with the system-millis time of its last remote fetch.
 */
package app.dataloader

data class DataLoaderFetchedTime(
    val dataLoaderKey: String,
    val fetchedTimeSystemMillis: Long,
)
