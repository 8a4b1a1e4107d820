package app.filter

import androidx.recyclerview.widget.DiffUtil

/**
 * Both lists are typed Any, but every element is cast to FilterItemViewState. Any other element
 * type throws ClassCastException.
 */
class FilterDiffCallback(
    private val oldList: List<Any>,
    private val newList: List<Any>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int =oldList.size
    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition] as FilterItemViewState
        val newItem = newList[newItemPosition] as FilterItemViewState
        // Items whose filterModel is null all count as the same item.
        return oldItem.filterModel?.filterId == newItem.filterModel?.filterId
      
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition] as FilterItemViewState
        val newItem = newList[newItemPosition] as FilterItemViewState
        // If the old filterModel is null, contents always count as different, even when both ids
        // are null.
        return oldItem.filterModel?.filterId == newItem.filterModel?.filterId &&
            oldItem.isSelected == newItem.isSelected &&
            oldItem.previewFilePath == newItem.previewFilePath &&
               oldItem.filterModel?.isSame(filterModel = newItem.filterModel) ?: false
    }
}
