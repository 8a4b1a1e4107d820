package sticker.pack

import com.bramerel.editor.base_model.DownloadFileState
import com.bramerel.editor.data_sticker.datasource.local.model.StickerItemEntity

internal data class StickerItemViewState(
    val stickerItemEntity: StickerItemEntity,
    var stickerDownloadFileState: DownloadFileState? = null
)
