package app.downloader

import android.content.Context
import java.io.File

/**
 * Where downloads are stored: a named folder in the app's files directory, created on first use.
 */
class DownloaderSettings(private val context: Context) {

    fun getDirectory(folderName: String): File =
        File(context.filesDir, folderName).apply { mkdirs() }
}
