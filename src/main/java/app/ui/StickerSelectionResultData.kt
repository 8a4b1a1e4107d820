/*
 * Parcelable result of picking a sticker: its id, image URL and Uri.
 */
package app.ui

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StickerSelectionResultData(
    val selectedStickerId: String,
    val selectedStickerImageUrl: String,
    val selectedStickerUri: Uri
) : Parcelable
