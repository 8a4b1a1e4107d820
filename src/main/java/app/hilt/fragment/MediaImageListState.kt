/*
 * Image list state, loading or loaded, each carrying the items to show so rows stay visible while
 * loading.
 */
package app.hilt.fragment

sealed class MediaImageListState(open val list: List<DataImageMediaImageItemViewState>) {
    data class Loading(override val list: List<DataImageMediaImageItemViewState>) :
        MediaImageListState(list = list)

    data class Success(override val list: List<DataImageMediaImageItemViewState>) :
        MediaImageListState(list = list)
}
