/*
 * Lets DiffUtil compare two layer lists by the id of each item's editor data.
 */
package editor.hilt

import androidx.recyclerview.widget.DiffUtil

class LayerOrderDiffCallback(
    val oldItemList: List<LayerItem>,
    val newItemList: List<LayerItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItemList.size

    override fun getNewListSize(): Int = newItemList.size

    /**
     * Rows match by id alone, so a reordered layer counts as a move rather than a removal plus an
     * insertion.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItemList[oldItemPosition].editorViewItemData.id ==
                newItemList[newItemPosition].editorViewItemData.id
    }

    /**
     * Beyond the id, only locked is compared, so toggling a lock redraws the row while other edits
     * to a matched item do not.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItemList[oldItemPosition].editorViewItemData.id ==
                newItemList[newItemPosition].editorViewItemData.id &&
                oldItemList[oldItemPosition].editorViewItemData.locked ==
                newItemList[newItemPosition].editorViewItemData.locked
    }
}
