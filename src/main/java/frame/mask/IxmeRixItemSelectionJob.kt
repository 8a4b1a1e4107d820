package frame.mask

import com.bramerel.editor.feature_frames.mask.IxmeRixListViewModel

internal suspend fun IxmeRixListViewModel.selectIxmeRixItem(
    frameId: String,
    frameItem: IxmeRixItemViewState,
) {
    downloadFileRepository.getDownloadFlow(frameId, null).collect { state ->
        synchronized(this@selectIxmeRixItem) {
            val currentList = synchronized(this@selectIxmeRixItem) {
                // Frames must already be published, or this throws.
                mutableFrames.value!!
            }.ixmeRixItemViewState
            // Shares the list with the old state, so the write below changes both.
            val updated = IxmeRixListViewState(currentList)
            val items = updated.ixmeRixItemViewState
            // The item is looked up by frame id; a frame missing from the current list is skipped.
            val index = items.indexOfFirst { it.ixmeRixItemEntity.frameId == frameItem.ixmeRixItemEntity.frameId }
            if (index < 0) return@collect
            items[index].maskDownloadFileState = state
            mutableFrames.value = updated

            // Re-publish the selection when the updated frame is the selected one
            val activeFrameId = selectedFrame?.ixmeRixItemEntity?.frameId
            if (activeFrameId == frameItem.ixmeRixItemEntity.frameId) {
                val matching =
                    items.firstOrNull { it.ixmeRixItemEntity.frameId == activeFrameId }
                if (matching != null) {
                    mutableSelection.value = matching
                }
            }
        }
    }
}
