package app.download2

/**
 * Settings of the downloader; all durations are in milliseconds.
 */
data class DownloaderConfig(
    val bufferSize: Int = 1024,
    val delayInMillis: Long = 0L,
    val updateFrequencyInMillis: Long = 300,
    val fakeDownloadEnabled: Boolean = false,
    val fakeDownloadDelayInMillis: Long = 10L,
)
