package frame.mask

import com.bramerel.editor.feature_frames.mask.FrameMaskListViewModel

internal suspend fun FrameMaskListViewModel.selectFrameMaskItem(
    frameId: String,
    frameItem: FrameMaskItemViewState,
) {
    downloadFileRepository.getDownloadFlow(frameId, null).collect { state ->
        synchronized(this@selectFrameMaskItem) {
            val currentList = synchronized(this@selectFrameMaskItem) {
                // Frames must already be published, or this throws.
                mutableFrames.value!!
            }.frameMaskItemViewState
            // Shares the list with the old state, so the write below changes both.
            val updated = FrameMaskListViewState(currentList)
            val items = updated.frameMaskItemViewState
            // The item is looked up by frame id; a frame missing from the current list is skipped.
            val index = items.indexOfFirst { it.frameMaskItemEntity.frameId == frameItem.frameMaskItemEntity.frameId }
            if (index < 0) return@collect
            items[index].maskDownloadFileState = state
            mutableFrames.value = updated

            // Re-publish the selection when the updated frame is the selected one
            val activeFrameId = selectedFrame?.frameMaskItemEntity?.frameId
            if (activeFrameId == frameItem.frameMaskItemEntity.frameId) {
                val matching =
                    items.firstOrNull { it.frameMaskItemEntity.frameId == activeFrameId }
                if (matching != null) {
                    mutableSelection.value = matching
                }
            }
        }
    }
}
