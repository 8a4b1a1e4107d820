/*
 * Compares old and new lists for DiffUtil in one of two modes picked by type: filter rows matched
 * by filterId, or font rows matched by fontId. Each item is cast to that mode's view-state type,
 * so a list holding another type throws ClassCastException.
 */
package app.filter

import app.font.picker.FontItemViewState
import androidx.recyclerview.widget.DiffUtil

class FilterDiffCallback(
    private val oldList: List<Any>,
    private val newList: List<Any>,
    // 0: filter items, 1: the font panel's items
    private val type: Int = 0
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int =oldList.size
    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        if (type == 1) {
            return (oldList[oldItemPosition] as FontItemViewState).fontItemEntity.fontId ==
                (newList[newItemPosition] as FontItemViewState).fontItemEntity.fontId
        }
        val oldItem = oldList[oldItemPosition] as FilterItemViewState
        val newItem = newList[newItemPosition] as FilterItemViewState
        // Two rows whose filterModel is null count as the same item, since null equals null here.
        return oldItem.filterModel?.filterId == newItem.filterModel?.filterId
      
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Font rows rely on the view state's own equals for their contents.
        if (type == 1) return oldList[oldItemPosition] == newList[newItemPosition]
        val oldItem = oldList[oldItemPosition] as FilterItemViewState
        val newItem = newList[newItemPosition] as FilterItemViewState
        // All four checks must hold. A null old filterModel makes the isSame term false through
        // the elvis, so such a row is always rebound.
        return oldItem.filterModel?.filterId == newItem.filterModel?.filterId &&
            oldItem.isSelected == newItem.isSelected &&
            oldItem.previewFilePath == newItem.previewFilePath &&
               oldItem.filterModel?.isSame(model = newItem.filterModel) ?: false
    }
}
