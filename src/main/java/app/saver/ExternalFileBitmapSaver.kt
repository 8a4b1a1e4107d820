/*
 * Scales a bitmap and writes it to shared external storage, then returns its resolved URI in a
 * SaveResult. On Android Q and later, saveAfterQ inserts a MediaStore row under DCIM and streams
 * the compressed image into it. Before Q, saveBeforeQ writes a file straight into the public
 * Pictures directory. Both paths append the lowercased enum name to fileName, so "photo" with JPEG
 * becomes "photo.jpeg".
 */
package app.saver

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import androidx.core.net.toUri
import app.imageloader.BitmapUtils
import app.saver.model.ImageFileExtension
import app.saver.model.SaveResult
import app.uri.UriResolver
import java.io.File
import java.io.IOException
import java.util.Locale

@Suppress("BlockingMethodInNonBlockingContext")
internal class ExternalFileBitmapSaver(
    private val context: Context,
    private val bitmapProcessor: BitmapUtils,
    private val uriResolver: UriResolver,
) {

    @RequiresApi(Build.VERSION_CODES.Q)
    suspend fun saveAfterQ(request: ExternalFileBitmapSaverRequest): SaveResult {
        // The MIME type stored on the MediaStore row is chosen from the same enum as the compress
        // format below.
        val mimeType = when (request.bitmapFileExtension) {
            ImageFileExtension.PNG -> "image/png"
            ImageFileExtension.JPEG -> "image/jpg"
        }

        val fileName = request.fileName + "." + request.bitmapFileExtension.name.lowercase(Locale.getDefault())
        val imageContentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, mimeType)
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
        }

        // insert returns null when the provider cannot create the row. That happens before the try
        // block, so there is no row to delete.
        val imageMediaStoreUri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageContentValues)
            ?: throw IOException("Failed to create new MediaStore record.")

        try {
            val compressFormat = when (request.bitmapFileExtension) {
                ImageFileExtension.PNG -> Bitmap.CompressFormat.PNG
                ImageFileExtension.JPEG -> Bitmap.CompressFormat.JPEG
            }
            // A null from scaleBitmap gives a Failure result instead of an exception, but only
            // after the empty row is removed.
            val bitmap = bitmapProcessor.scaleBitmap(
                request.bitmap,
                request.maxSizeInPixel,
                request.recycleOriginalBitmap,
            ) ?: run {
                context.contentResolver.delete(imageMediaStoreUri, null, null)
                return SaveResult.Failure(IOException("Failed to save bitmap."))
            }
            val fos = context.contentResolver.openOutputStream(imageMediaStoreUri)
                ?: throw IOException("Failed to open output stream.")
            fos.use {
                // Quality 100 is always passed; PNG is lossless and ignores it.
                if (!bitmap.compress(compressFormat, 100, it)) {
                    throw IOException("Failed to save bitmap.")
                }
            }
            val uri = uriResolver.resolve(imageMediaStoreUri)
            // A null from the resolver becomes an empty string and is still reported as Success.
            return SaveResult.Success(uri.orEmpty())
        } catch (e: IOException) {
            // Only an IOException removes the row. It is then rethrown, so callers get the
            // exception instead of a Failure.
            context.contentResolver.delete(imageMediaStoreUri, null, null)
            throw e
        }
    }

    @Suppress("DEPRECATION")
    suspend fun saveBeforeQ(request: ExternalFileBitmapSaverRequest): SaveResult {
        val imagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
        val fileName = request.fileName + "." + request.bitmapFileExtension.name.lowercase(Locale.getDefault())
        val file = File(imagePath, fileName)

        // Scaling runs before the file is opened, so a null result here leaves nothing on disk.
        val bitmap = bitmapProcessor.scaleBitmap(
            request.bitmap,
            request.maxSizeInPixel,
            request.recycleOriginalBitmap,
        ) ?: return SaveResult.Failure(IOException("Failed to save bitmap."))

        val compressFormat = when (request.bitmapFileExtension) {
            ImageFileExtension.PNG -> Bitmap.CompressFormat.PNG
            ImageFileExtension.JPEG -> Bitmap.CompressFormat.JPEG
        }
        file.outputStream().use {
            if (!bitmap.compress(compressFormat, 100, it)) {
                throw IOException("Failed to save bitmap.")
            }
        }

        // This is a file URI for the written image, sent through the same resolver as the
        // MediaStore path.
        val uri = file.toUri()
        val resolved = uriResolver.resolve(uri)
        return SaveResult.Success(resolved.orEmpty())
    }
}
