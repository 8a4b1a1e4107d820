/*
 * Collects the download flow for one image and writes each emitted state into the matching item of
 * the view model's list. It then republishes the list, and the selection too when that image is
 * selected. Each emission is applied while holding a lock on the view model.
 */
package app.dataimage.ui

import com.bramerel.editor.base_model.DownloadFileState
import com.bramerel.editor.feature_images.image.DataImageListViewModel
import kotlinx.coroutines.flow.FlowCollector

class OnItemSelectedLambda(
    private val viewModel: DataImageListViewModel,
    private val imageId: String,
    private val item: DataImageItemViewState
) {
    suspend fun run() {
        viewModel.downloadFileRepository.getDownloadFlow(imageId, null).collect(ViewStateCollector(viewModel, item))
    }

    private class ViewStateCollector(
        private val model: DataImageListViewModel,
        private val item: DataImageItemViewState
    ) : FlowCollector<DownloadFileState> {
        override suspend fun emit(value: DownloadFileState) {
            synchronized(model) {
                val current = model.mutableItems.value!!
                // The new wrapper shares the same list instance, so the item is changed in place
                // and only the wrapper assigned back is new.
                val newList = DataImageListViewState(current.dataImageItemViewState)
                // The item is looked up by image id; an image missing from a reloaded list is skipped.
                val index = newList.dataImageItemViewState.indexOfFirst {
                    it.dataImageItemEntity.dataImageId == item.dataImageItemEntity.dataImageId
                }
                if (index < 0) return
                newList.dataImageItemViewState[index].maskDownloadFileState = value
                model.mutableItems.value = newList
                val selectedId = model.selectedImage?.dataImageItemEntity?.dataImageId
                // The selection is re-set only when this collector's image is the selected one.
                if (selectedId == item.dataImageItemEntity?.dataImageId) {
                    newList.dataImageItemViewState.firstOrNull {
                        it.dataImageItemEntity?.dataImageId == selectedId
                    }?.let { model.mutableSelection.value = it }
                }
            }
        }
    }
}
