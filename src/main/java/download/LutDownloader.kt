package download

import app.imageloader.BitmapUtils
import download2.DownloadFileRepository

/**
 * What a look-up filter needs to be applied: the download of its LUT file and the decoder that
 * turns the downloaded file into a bitmap.
 */
class LutDownloader(
    val fileDownloader: DownloadFileRepository,
    val bitmapUtils: BitmapUtils
)
