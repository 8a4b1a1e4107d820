/*
 * Pairs a sticker entity with a mutable download state that starts as null.
 */
package sticker.pack

import com.bramerel.editor.base_model.DownloadFileState
import com.bramerel.editor.data_sticker.datasource.local.model.StickerItemEntity

data class StickerItemViewState(
    @JvmField val stickerItemEntity: StickerItemEntity,
    @JvmField var downloadState: DownloadFileState? = null
)
