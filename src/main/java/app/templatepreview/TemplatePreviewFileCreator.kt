package app.templatepreview

import app.imageexport.ImageFormat
import app.imageloader.BitmapUtils
import app.preview.PreviewImageFileCreator
import app.preview.PreviewImageFileRequest
import app.preview.PreviewType
import bitmap.BitmapLoaderRequest
import bitmap.extractBitmap

/**
 * Creates a template preview file from the image at a file path.
 *
 * Returns the absolute path of the created JPEG preview file, or an empty string
 * when no bitmap can be taken from the loaded image.
 */
class TemplatePreviewFileCreator(
   private val imageStore: BitmapUtils,
   private val previewImageFileCreator: PreviewImageFileCreator,
) {

   suspend fun createPreviewFile(
      previewId:String,
      filePath: String,

      previewType: PreviewType
   ):String {

      val loaderRequest = BitmapLoaderRequest(

         filePath = filePath
      )

      // The file is decoded first, because a bitmap must be extracted before any preview request
      // can be built.
      val decoderResult = imageStore.decodeBitmapFile(loaderRequest)

      // An empty string, not an exception, tells callers that no bitmap was available.
      val inputBitmap = decoderResult.extractBitmap()
         ?: return ""

      // The preview is always a full-size JPEG; only the id, bitmap and preview type change per
      // call.
      val previewRequest = PreviewImageFileRequest(
         previewId = previewId,
         bitmap = inputBitmap,
         recyclerOriginBitmap = true,
         previewType = previewType,
         fileExtension = ImageFormat.JPEG
      )

      val result = previewImageFileCreator.createPreview(previewRequest)

      return result.absolutePath

   }

}
