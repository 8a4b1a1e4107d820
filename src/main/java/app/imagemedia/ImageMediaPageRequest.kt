/*
 * Describes one page of images to load, with optional query items.
 */
package app.imagemedia

data class ImageMediaPageRequest(
    val pageIndex: Int,
    val count: Int,
    val isFirst: Boolean,
    val mediaQuery: List<ImageMediaQueryItem> = emptyList()
)
