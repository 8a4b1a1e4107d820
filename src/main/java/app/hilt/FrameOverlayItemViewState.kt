/*
 * Pairs a stored frame overlay with the state of its file download, which starts as null.
 */
package app.hilt

import download3.DownloadState
import com.bramerel.editor.data_frames.overlay.datasource.local.model.FrameOverlayItemEntity

data class FrameOverlayItemViewState(
    @JvmField val frameOverlayItemEntity: FrameOverlayItemEntity,
    @JvmField var overlayDownloadFileState: DownloadState? = null
)
