/*
 * Pairs one frame mask entity with an optional, mutable download state that starts as null.
 */
package frame.mask

import com.bramerel.editor.base_model.DownloadFileState
import com.bramerel.editor.data_frames.mask.datasource.local.model.FrameMaskItemEntity

data class FrameMaskItemViewState(
    @JvmField val frameMaskItemEntity: FrameMaskItemEntity,
    @JvmField var maskDownloadFileState: DownloadFileState? = null,
)
