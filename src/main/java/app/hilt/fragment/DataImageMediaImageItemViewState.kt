/*
 * Wraps one loaded image media record as the state of one list row.
 */
package app.hilt.fragment

import com.bramerel.editor.data_media.model.ImageMediaData

data class DataImageMediaImageItemViewState(
    @JvmField val mediaData: ImageMediaData,
)
