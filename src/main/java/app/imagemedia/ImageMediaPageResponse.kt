/*
 * Holds the images loaded for one page, tagged with that page's index.
 */
package app.imagemedia

import com.bramerel.editor.data_media.model.ImageMediaData

data class ImageMediaPageResponse(
    val pageIndex: Int,
    val mediaList: List<ImageMediaData>
)
