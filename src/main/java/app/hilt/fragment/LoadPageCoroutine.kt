/*
 * Fetches the next page of images and publishes the grown list: it first emits Loading with the
 * current items, then emits Success with those items followed by the new ones.
 */
package app.hilt.fragment

import app.imagemedia.ImageMediaPageRequest

import com.bramerel.editor.feature_images.media.DataImageMediaImageListViewModel

// Loads the next page of media images and appends it to the current list.
internal suspend fun DataImageMediaImageListViewModel.loadPage() {
    val imageListState = mutableImages.value
    imageListState?.also {
        mutableImages.value = MediaImageListState.Loading(it.list)
    } ?: run {
        mutableImages.value = MediaImageListState.Loading(listOf())
    }

    // The first call asks for page 0 with 100 items and isFirst true; each later call keeps the
    // count and adds one to pageIndex, so pages go 0, 1, 2.
    mediaSource = mediaSource?.let {
        ImageMediaPageRequest(
            pageIndex = it.pageIndex + 1,
            count = it.count,
            isFirst = false,
        )
    } ?: ImageMediaPageRequest(pageIndex = 0, count = 100, isFirst = true)

    val images = mediaRepository.loadImages(mediaSource!!)
    ArrayList<DataImageMediaImageItemViewState>()
        .also {
            mutableImages.value?.also { state ->
                it.addAll(state.list)
            }

            it.addAll(images.mediaList.map { mediaData ->
                DataImageMediaImageItemViewState(
                    mediaData = mediaData
                )
            })
        }.also {
            mutableImages.value = MediaImageListState.Success(it)
        }
}
