package editor.hilt

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows match by id. Their content also compares the lock flag, so a lock toggle redraws the row.
 */
class LayerOrderDiffCallback(
    val oldItemList: List<LayerItem>,
    val newItemList: List<LayerItem>
) : DiffUtil.Callback() {

    override fun d(): Int = oldItemList.size

    override fun c(): Int = newItemList.size

    override fun b(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItemList[oldItemPosition].editorViewItemData.id ==
                newItemList[newItemPosition].editorViewItemData.id
    }

    override fun a(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItemList[oldItemPosition].editorViewItemData.id ==
                newItemList[newItemPosition].editorViewItemData.id &&
                oldItemList[oldItemPosition].editorViewItemData.locked ==
                newItemList[newItemPosition].editorViewItemData.locked
    }
}
