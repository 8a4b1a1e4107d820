/*
 * Keeps the state of a paged image picker: it loads image pages from the repository, puts camera
 * and gallery header tiles first, and tracks selected URIs up to the request's limit. loadNextPage
 * publishes a LoadingState and then a SuccessState with the new page appended. onMediaSelected
 * rebuilds the media items with fresh selection flags. One mutable selectedUris list is passed by
 * reference into every published state and item.
 */
package com.bramerel.editor.feature_media_selection

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.imageexport.FileUriProvider
import app.imagemedia.ImageMediaPageRequest
import app.imagemedia.ImageMediaRepository
import app.mediaselection.ui.MediaItemViewState
import app.mediaselection.ui.MediaSelectionState
import app.state2.ActionState
import app.state2.ResultState
import app.state2.ViewState
import com.bramerel.editor.feature_media_selection.model.MediaSelectionRequestData
import kotlinx.coroutines.launch

class MediaSelectionViewModel(
    private val repository: ImageMediaRepository,
    val storageHelper: FileUriProvider
) : ViewModel() {
    /**
     * Supplies totalSelectionCount, the selection limit, which both methods below read.
     */
    var requestData: MediaSelectionRequestData? = null
    val selectionState: MutableLiveData<MediaSelectionState> = MutableLiveData()
    val selectionStateLive: LiveData<MediaSelectionState> = selectionState

    /**
     * The fragment treats Done here, and Failure in uiEventState, as a request and writes back
     * Pending or Success after acting.
     */
    val loadingState: MutableLiveData<ActionState> = MutableLiveData(ActionState.Pending)
    val loadingStateLive: LiveData<ActionState> = loadingState

    val uiEventState: MutableLiveData<ResultState> = MutableLiveData(ResultState.Success)
    val uiEventStateLive: LiveData<ResultState> = uiEventState

    private val progressState: MutableLiveData<ViewState> = MutableLiveData(ViewState.Idle)
    val progressStateLive = progressState

    private var pageCursor: ImageMediaPageRequest? = null
    @JvmField var pendingCaptureUri: Uri? = null

    /**
     * Ordered oldest selection first, so eviction at the limit drops the earliest pick.
     */
    val selectedUris = ArrayList<String>()

    fun onMediaSelected(uri: Uri) {
        // Nothing is selected before a state exists, since the new items are derived from it.
        val currentState = selectionState.value ?: return
        // A picked image that is already selected is not added again.
        if (selectedUris.contains(uri.toString())) return

        val selectedCount = selectedUris.size
        // изменение выбранного элемента при максимальном кол-во выделенных
        if (selectedCount == requestData!!.totalSelectionCount) {
            // Example with a limit of 3: [a, b, c] plus d becomes [b, c, d]. With a limit of 0 the
            // list is empty, so this check skips the add and nothing is ever selected.
            if (selectedUris.isNotEmpty()) {
                selectedUris.removeAt(0)
                selectedUris.add(uri.toString())
            }
        } else {
            // добавление нового выбранного элемента
            selectedUris.add(uri.toString())
        }

        // Headers are filtered out because buildHeaderItems adds them back at the front; every
        // item's isSelected is recomputed, so an evicted URI is unmarked too.
        val newSelectionItems = currentState.items.filterIsInstance<MediaItemViewState.MediaItem>().map { item ->
            item.copy(isSelected = selectedUris.contains(item.imageUriString), mediaData = item.mediaData,selectedUris =  selectedUris)
        }

        // The state's kind is kept, so a selection made during loading still shows as loading;
        // with no else branch this compiles only while these are the two subtypes.
        val newState = when (currentState) {
            is MediaSelectionState.LoadingState -> {
                MediaSelectionState.LoadingState(
                    totalSelectionCount = currentState.totalSelectionCount,
                    currentSelectedMediaUris = selectedUris,
                    items = buildHeaderItems().apply {
                        addAll(newSelectionItems)
                    }
                )
            }

            is MediaSelectionState.SuccessState -> {
                MediaSelectionState.SuccessState(
                    totalSelectionCount = currentState.totalSelectionCount,
                    currentSelectedMediaUris = selectedUris,
                    items = buildHeaderItems().apply {
                        addAll(newSelectionItems)
                    }
                )
            }
        }
        selectionState.value = newState

        // если выбранное количество элементов достигло лимита, сообщаем об этом
        if (selectedUris.size == requestData!!.totalSelectionCount)
            // The check runs after every change, so at the limit each replacement sets Loading
            // again.
            progressState.value = ViewState.Loading
    }

    /**
     * A new list on each call, so appending to it never touches another state's items.
     */
    fun buildHeaderItems(): ArrayList<MediaItemViewState> {
        return arrayListOf(
            MediaItemViewState.CameraItem,
            MediaItemViewState.GalleryItem,
        )
    }

    fun loadNextPage() {
        // viewModelScope runs on the main dispatcher, so LiveData values are set directly.
        requestData?.let { data ->
            viewModelScope.launch {
                // Marks loading while keeping the items already shown; the very first call starts
                // from the header tiles alone.
                selectionState.value =
                    selectionState.value?.let {
                        MediaSelectionState.LoadingState(
                            totalSelectionCount = data.totalSelectionCount,
                            currentSelectedMediaUris = selectedUris,
                            items = it.items
                        )
                    } ?: MediaSelectionState.LoadingState(
                        totalSelectionCount = data.totalSelectionCount,
                        currentSelectedMediaUris = selectedUris,
                        items = buildHeaderItems()
                    )

                // первая страница — 100 элементов, далее следующая страница того же размера
                pageCursor = pageCursor?.let { ImageMediaPageRequest(it.pageIndex + 1, it.count, false) }
                    ?: ImageMediaPageRequest(0, 100, true)
                // Successive calls request pages 0, 1, 2 and so on, each of size 100, with the
                // last argument true only for page 0; the cursor advances before the load, and an
                // exception from loadImages is not caught here.
                val mediaList = repository.loadImages(pageCursor!!).mediaList
                // The state is read again after loading, and the page is appended to its items,
                // headers included.
                val currentState = selectionState.value
                if (currentState != null) {
                    selectionState.value =
                        MediaSelectionState.SuccessState(
                            totalSelectionCount = data.totalSelectionCount,
                            currentSelectedMediaUris = selectedUris,
                            currentState.items.toMutableList().apply {
                                addAll(mediaList.map {
                                    // New items start unselected whatever selectedUris holds;
                                    // onMediaSelected recomputes the flags on the next selection.
                                    MediaItemViewState.MediaItem(
                                        mediaData = it,
                                        isSelected = false,
                                        selectedUris = selectedUris,
                                        totalSelectionCount = requestData!!.totalSelectionCount
                                    )
                                })
                            }
                        )
                } else {
                    selectionState.value =
                        MediaSelectionState.SuccessState(
                            totalSelectionCount = data.totalSelectionCount,
                            currentSelectedMediaUris = selectedUris,
                            buildHeaderItems().apply {
                                addAll(mediaList.map {
                                    MediaItemViewState.MediaItem(
                                        mediaData = it,
                                        isSelected = false,
                                        selectedUris = selectedUris,
                                        totalSelectionCount = requestData!!.totalSelectionCount
                                    )
                                })
                            }
                        )
                }
            }
        }
    }
}
