/*
 * Holds the list of pack view states shown on the sticker pack list.
 */
package sticker.pack

data class StickerPackListFragmentViewState(
    @JvmField val stickerPackListItemViewStateList: List<StickerPackListItemViewState>
)
