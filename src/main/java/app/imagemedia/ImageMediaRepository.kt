package app.imagemedia

import android.content.ContentUris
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

    /**
     * The first page of pageSize images, newest first, with the images themselves as its query
     * result; the page request goes on from there.
     */
    suspend fun queryMedaInfo(pageSize: Int): ImageMediaPageRequest? {
        val mediaList = dataSource.getImageMediaDataList(pageSize, 0)
        return ImageMediaPageRequest(
            pageIndex = 0,
            count = pageSize,
            isFirst = true,
            mediaQuery = mediaList.map {
                ImageMediaQueryItem(ContentUris.parseId(it.imageUri), it.imageUri.toString(), it.fileName)
            }
        )
    }
}
