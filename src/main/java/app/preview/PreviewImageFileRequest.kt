/*
 * Carries the inputs the preview file creator needs to save one image. It compares and hashes by
 * all five constructor values rather than by identity.
 */
package app.preview

import android.graphics.Bitmap
import app.imageexport.ImageFormat

class PreviewImageFileRequest(
  val previewId: String,
  val bitmap: Bitmap?,
  val recyclerOriginBitmap: Boolean?,
  val previewType: PreviewType,
  val fileExtension: ImageFormat
) {

  /**
   * Short form for the common case: the original bitmap is not recycled and the output is PNG.
   */
  constructor(previewId: String, bitmap: Bitmap?, previewType: PreviewType) :
      this(previewId, bitmap, false, previewType, ImageFormat.PNG)

  override fun toString(): String {
    return "PreviewImageFileRequest(previewId=$previewId, bitmap=$bitmap, recyclerOriginBitmap=$recyclerOriginBitmap, previewType=$previewType, fileExtension=$fileExtension)"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PreviewImageFileRequest) return false

    if (previewId != other.previewId) return false
    if (bitmap != other.bitmap) return false
    if (recyclerOriginBitmap != other.recyclerOriginBitmap) return false
    if (previewType != other.previewType) return false
    if (fileExtension != other.fileExtension) return false

    return true
  }

  override fun hashCode(): Int {
    var result = previewId.hashCode()
    // Null fields add 0 to the hash, which matches equals treating two nulls as equal.
    result = 31 * result + (bitmap?.hashCode() ?: 0)
    result = 31 * result + (recyclerOriginBitmap?.hashCode() ?: 0)
    result = 31 * result + previewType.hashCode()
    result = 31 * result + fileExtension.hashCode()
    return result
  }
}
