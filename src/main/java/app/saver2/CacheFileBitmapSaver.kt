/*
 * Scales a request's bitmap through the injected encoder and writes it to the request's file as
 * PNG or JPEG at quality 100. It returns the absolute path as Success, or wraps any thrown
 * Exception in Failure.
 */
package app.saver2

import android.graphics.Bitmap
import app.imageloader.BitmapUtils
import java.io.FileOutputStream
import app.saver.model.ImageFileExtension
import app.saver.model.SaveResult

class CacheFileBitmapSaver(
    private val encoder: BitmapUtils
) {

    suspend fun save(request: CacheFileBitmapSaverRequest): SaveResult {
        try {
            // Creates missing parent directories first, so opening the stream does not fail on
            // them; if creation fails, opening the stream throws and the catch turns that into
            // Failure.
            request.bitmapExportFile.parentFile?.mkdirs()

            // use closes the stream on both normal exit and exception.
            FileOutputStream(request.bitmapExportFile).use { outputStream ->
                when (request.bitmapFileExtension) {
                    ImageFileExtension.PNG -> {
                        // If scaling returns null, nothing is compressed, yet the file is still
                        // created empty and Success is returned.
                        val resizedPNG =
                            encoder.scaleBitmap(
                                request.bitmap,
                                request.maxSizeInPixel,
                                request.recycleOriginalBitmap
                            ) as Bitmap?
                        resizedPNG?.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                    }
                    ImageFileExtension.JPEG -> {
                        val resizedJPEG =
                            encoder.scaleBitmap(
                                request.bitmap,
                                request.maxSizeInPixel,
                                request.recycleOriginalBitmap
                            ) as Bitmap?
                        resizedJPEG?.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                    }
                }

                outputStream.flush()
            }

            return SaveResult.Success(path = request.bitmapExportFile.absolutePath)
        } catch (e: Exception) {
            // Failures from directory creation, opening, scaling or compressing all end here.
            return SaveResult.Failure(exception = e)
        }
    }

}
