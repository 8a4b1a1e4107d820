/*
 * Pairs a sticker pack's id and name with its sticker view states.
 */
package sticker.pack

data class StickerPackListItemViewState(
    val stickerPackId: String,
    val stickerPackName: String,
    @JvmField val stickerItemViewStateList: List<StickerItemViewState>,
)
