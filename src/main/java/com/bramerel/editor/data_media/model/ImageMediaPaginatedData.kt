/*
 * Groups the images that make up one page with that page's index.
 */
package com.bramerel.editor.data_media.model

data class ImageMediaPaginatedData(
    val pageIndex: Int,
    val imageMediaDataList: List<ImageMediaData>
)
