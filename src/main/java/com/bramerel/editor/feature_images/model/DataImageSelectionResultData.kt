/*
 * Describes a sealed, parcelable selection result with two variants. Each variant returns the
 * original request, so the receiver knows which request it answers.
 */
package com.bramerel.editor.feature_images.model

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class DataImageSelectionResultData(
  open val requestData: DataImageSelectionRequestData,
) : Parcelable {

  @Parcelize
  data class Image(
    override val requestData: DataImageSelectionRequestData,
    val dataImageId: String,
    val dataImageUrl: String,
    val dataImageUri: Uri,
  ) : DataImageSelectionResultData(requestData)

  @Parcelize
  data class MediaImage(
    override val requestData: DataImageSelectionRequestData,
    val mediaImageId: String,
    val mediaImageUri: Uri,
  ) : DataImageSelectionResultData(requestData)
}
