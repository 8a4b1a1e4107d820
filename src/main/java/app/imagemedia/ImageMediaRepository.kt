package app.imagemedia

import media.ImageMediaDataSource

class ImageMediaRepository(
    private val dataSource: ImageMediaDataSource
) {
    /**
     * Converts a page number to an item offset, e.g. page 2 with count 30 starts at item 60.
     */
    suspend fun loadImages(request: ImageMediaPageRequest): ImageMediaPageResponse {
        // The product must fit in an Int.
        val startIndex = request.pageIndex * request.count
        val mediaList = dataSource.getImageMediaDataList(request.count, startIndex)
        return ImageMediaPageResponse(
            pageIndex = request.pageIndex,
            mediaList = mediaList
        )
    }
}
