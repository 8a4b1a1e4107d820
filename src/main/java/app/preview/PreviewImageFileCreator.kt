/*
 * Writes a preview bitmap to a file in the external cache directory through the cache bitmap saver
 * and reports where it went. saveBitmapToFile builds the file name from the preview type and id,
 * then passes the bitmap, size limit and recycle flag to the saver. It maps the saver's result to
 * that file or null, and createPreview turns null into an empty-path File.
 */
package app.preview

import android.os.Environment
import app.imageexport.FileUriProvider
import app.imageexport.StorageLocation
import app.saver2.CacheFileBitmapSaver
import app.saver2.CacheFileBitmapSaverRequest
import app.saver.model.SaveResult
import java.io.File
import java.util.Locale

class PreviewImageFileCreator(
  private val contextProvider: FileUriProvider,
  private val bitmapSaver: CacheFileBitmapSaver
) {

  suspend fun createPreview(request: PreviewImageFileRequest): File {
    val capturedFilePathFlow = saveBitmapToFile(request)
    return capturedFilePathFlow ?: File("")
  }

  suspend fun saveBitmapToFile(request: PreviewImageFileRequest): File? {
    val fileDirectory = StorageLocation.CACHE
    // For example, type NORMAL with id "42" gives "preview_normal_42", and the format's extension
    // name is appended after that.
    val fileName = "preview_" + request.previewType.name.lowercase(Locale.getDefault()) +
      '_' + request.previewId
    val fileExtension = request.fileExtension

    val outputDir: File? = when (fileDirectory) {
      StorageLocation.CACHE -> contextProvider.context.externalCacheDir
      StorageLocation.EXTERNAL -> contextProvider.context
        .getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    }

    val resultLocation = File(outputDir, fileName + fileExtension.extensionName)

    // A null or recycled bitmap skips the saver and counts as a failure, so the method returns
    // null.
    val bitmapSaverResult = request.bitmap?.takeIf { !it.isRecycled }?.let {
      val bitmapSaverRequest = CacheFileBitmapSaverRequest(
        bitmapExportFile = resultLocation,
        bitmap = it,
        maxSizeInPixel = request.previewType.sizeInPixel,
        recycleOriginalBitmap = request.recyclerOriginBitmap ?: false,
      )

      bitmapSaver.save(bitmapSaverRequest)
    } ?: SaveResult.Failure(exception = Throwable("Preview bitmap can not be created. Bitmap is null or recycled"))

    return when (bitmapSaverResult) {
      is SaveResult.Success -> resultLocation
      is SaveResult.Failure -> null
    }
  }
}
