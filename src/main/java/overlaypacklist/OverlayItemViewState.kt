/*
 * Pairs an overlay entity with a download state that stays null until a download emission is
 * written into it.
 */
package overlaypacklist

import com.bramerel.editor.base_model.DownloadFileState
import com.bramerel.editor.data_overlay.datasource.local.model.OverlayItemEntity

data class OverlayItemViewState(
        @JvmField val overlayItemEntity: OverlayItemEntity,
        @JvmField var overlayDownloadFileState: DownloadFileState? = null
)
