/*
 * Holds one image's content URI, the date it was added, and its file name.
 */
package com.bramerel.editor.data_media.model

import android.net.Uri
import java.util.Date

data class ImageMediaData(
    val imageUri: Uri,
    val dateAdded: Date,
    val fileName: String
)
