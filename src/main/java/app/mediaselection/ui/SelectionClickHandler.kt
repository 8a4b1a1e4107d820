/*
 * Handles clicks on media picker rows. Tapping an image toggles it in the view model's
 * selectedUris, up to the requested limit. It then rebuilds the row list as fresh header items
 * followed by the updated images and republishes it in the same loading or success state it came
 * from. Camera and gallery rows only post a value to loadingState or uiEventState.
 */
package app.mediaselection.ui

import app.state2.ActionState
import app.state2.ResultState
import com.bramerel.editor.feature_media_selection.MediaSelectionFragment

class SelectionClickHandler(
    private val fragment: MediaSelectionFragment
) : (MediaItemViewState) -> Unit {

    override fun invoke(clicked: MediaItemViewState) {
        val viewModel = fragment.viewModel

        when (clicked) {

            is MediaItemViewState.MediaItem -> {
                // With no state published yet there is nothing to update, so the click is dropped.
                val oldState = viewModel.selectionState.value ?: return

                // Header rows are filtered out here because buildHeaderItems recreates them below.
                var updatedMedia = oldState.items
                    .filterIsInstance<MediaItemViewState.MediaItem>()

                when {
                    clicked.imageUriString in viewModel.selectedUris -> {

                        viewModel.selectedUris.remove(clicked.imageUriString)

                        updatedMedia = updatedMedia.map {
                            if (it.imageUriString == clicked.imageUriString)
                                it.copy(
                                    isSelected = false,
                                    selectedUris = viewModel.selectedUris
                                )
                            else it
                        }
                    }

                    // Example: with a limit of 3 and two URIs selected, the click adds a third;
                    // with three selected it falls through to the branch below and changes
                    // nothing. requestData must be non-null at this point.
                    viewModel.selectedUris.size != viewModel.requestData!!.totalSelectionCount -> {

                        viewModel.selectedUris.add(clicked.imageUriString)

                        updatedMedia = updatedMedia.map {
                            if (it.imageUriString == clicked.imageUriString)
                                it.copy(
                                    isSelected = true,
                                    selectedUris = viewModel.selectedUris
                                )
                            else it
                        }
                    }

                    // selection limit reached: the items are published unchanged
                    else -> Unit
                }

                val totalSelectionCount = viewModel.requestData!!.totalSelectionCount
                val selectedUris = viewModel.selectedUris

                val headers = viewModel.buildHeaderItems()

                // addAll requires buildHeaderItems to return a mutable list, so the images are
                // appended after the headers in that same list.
                val finalItems = headers.apply { addAll(updatedMedia) }

                // Keeping the old subclass means a click during loading does not mark the screen
                // as loaded.
                val newState = when (oldState) {
                    is MediaSelectionState.LoadingState -> MediaSelectionState.LoadingState(
                        totalSelectionCount,
                        selectedUris,
                        finalItems
                    )

                    is MediaSelectionState.SuccessState -> MediaSelectionState.SuccessState(
                        totalSelectionCount,
                        selectedUris,
                        finalItems
                    )
                }

                viewModel.selectionState.value = newState
            }

            MediaItemViewState.CameraItem -> {
                viewModel.loadingState.value = ActionState.Done
            }

            MediaItemViewState.GalleryItem -> {
                viewModel.uiEventState.value = ResultState.Failure
            }
        }
    }
}
