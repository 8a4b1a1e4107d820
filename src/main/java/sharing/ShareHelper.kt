package sharing

import android.content.Context
import app.saver.model.ImageFileExtension
import app.saver.model.SaveResult
import app.saver2.CacheFileBitmapSaver
import app.saver2.CacheFileBitmapSaverRequest
import app.share.ShareRequest
import app.imageloader.BitmapUtils
import app.saver.ExternalFileBitmapSaver
import app.saver.ExternalFileBitmapSaverRequest
import app.uri.UriResolver
import android.os.Build
import java.io.File

/**
 * Writes the canvas picture to a PNG in the cache at its full size, for the share intents (the
 * FileProvider serves the cache); the save to the device writes it to the device's pictures.
 */
class ShareHelper(
    private val context: Context,
    private val bitmapSaver: CacheFileBitmapSaver
) {
    /** Throws when there is no bitmap or it can't be written. */
    suspend fun createFile(request: ShareRequest): File {
        val bitmap = request.bitmap ?: throw IllegalStateException("No picture to share.")
        val directory = File(context.externalCacheDir ?: context.cacheDir, "share")
        val file = File(directory, "share_" + request.id + ".png")
        // A size of 0 keeps the picture as large as the canvas.
        val result = bitmapSaver.save(CacheFileBitmapSaverRequest(file, bitmap, 0f, ImageFileExtension.PNG, false))
        if (result is SaveResult.Failure) throw result.exception
        return file
    }

    private val deviceSaver = ExternalFileBitmapSaver(context, BitmapUtils(), UriResolver())

    /** Saves the picture as a PNG among the device's pictures (MediaStore); throws when it can't. */
    suspend fun saveToDevice(request: ShareRequest) {
        val bitmap = request.bitmap ?: throw IllegalStateException("No picture to save.")
        val saveRequest = ExternalFileBitmapSaverRequest("evtenex_" + request.id + "_" + System.currentTimeMillis(), bitmap)
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) deviceSaver.saveAfterQ(saveRequest)
            else deviceSaver.saveBeforeQ(saveRequest)
        if (result is SaveResult.Failure) throw result.exception
    }
}
