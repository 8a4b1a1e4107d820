/*
 * Models the two filter kinds an editor item can carry: a lookup-table filter with a downloadable
 * file, and a two-colour false-colour filter. Both are built around a shared adjustable value
 * range. Each kind overrides isSame to decide whether two models would render alike, comparing the
 * id, the current value and kind-specific state rather than every field. isIntensitySupported
 * reads the shared range to tell whether an intensity control applies.
 */
package com.bramerel.editor.base_model

import android.graphics.Bitmap

sealed class EditorViewFilterModel(
    open val filterId: String,
    open val filterName: String,
    open val filterModelRangeMetadata: EditorViewFilterModelRangeMetadata,
    open val isPro: Boolean,
    open val filterPreviewUrl: String,
) {
    /**
     * False when the range collapses to a point: min 0 and max 0 gives false, while min 0 and max
     * 1 gives true.
     */
    val isIntensitySupported: Boolean
        get() {
            return (filterModelRangeMetadata.maxValue != filterModelRangeMetadata.minValue)
        }

    /**
     * The base answer is false, so two models count as the same only through a subclass override.
     */
    open fun isSame(model: EditorViewFilterModel?): Boolean {
        return false
    }

    data class LookUpFilterModel(
        override val filterId: String,
        override val filterName: String,
        override val filterModelRangeMetadata: EditorViewFilterModelRangeMetadata,
        override val isPro: Boolean,
        override val filterPreviewUrl: String,
        val lutFileUrl: String,
        val lutFileDownloadState: DownloadFileState?,
        val lutFileBitmap: Bitmap?,
    ) : EditorViewFilterModel(
        filterId = filterId,
        filterName = filterName,
        filterModelRangeMetadata = filterModelRangeMetadata,
        isPro = isPro,
        filterPreviewUrl = filterPreviewUrl

    ) {
        /**
         * Name, preview URL, pro flag, file URL and bitmap are ignored, so a change in the current
         * value or the download state alone makes the result false.
         */
        override fun isSame(model: EditorViewFilterModel?): Boolean {
            val same = model is LookUpFilterModel &&
                    model.filterId == this.filterId &&
                    model.filterModelRangeMetadata.currentSelectedValue == this.filterModelRangeMetadata.currentSelectedValue &&
                    model.lutFileDownloadState == this.lutFileDownloadState
            return same

        }
    }

    data class FalseColorFilterModel(
        override val filterId: String,
        override val filterName: String,
        override val filterModelRangeMetadata: EditorViewFilterModelRangeMetadata,
        override val isPro: Boolean,
        override val filterPreviewUrl: String,
        val firstColor: FloatArray,
        val secondColor: FloatArray
    ) : EditorViewFilterModel(
        filterId = filterId,
        filterName = filterName,
        filterModelRangeMetadata = filterModelRangeMetadata,
        isPro = isPro,
        filterPreviewUrl = filterPreviewUrl
    ) {
        /**
         * contentEquals compares the colour arrays element by element, because the data class
         * equals compares FloatArray fields by reference.
         */
        override fun isSame(model: EditorViewFilterModel?): Boolean {
            return model is FalseColorFilterModel &&
                    model.filterId == this.filterId &&
                    model.filterModelRangeMetadata.currentSelectedValue == this.filterModelRangeMetadata.currentSelectedValue &&
                    model.firstColor.contentEquals(this.firstColor) &&
                    model.secondColor.contentEquals(this.secondColor)

        }
    }
}
