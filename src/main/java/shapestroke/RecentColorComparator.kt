package shapestroke

import com.bramerel.editor.data_colors.datasource.local.history.model.HistoryColorItemEntity

// Orders history entries by date added, newest first.
class RecentColorComparator : Comparator<HistoryColorItemEntity> {
    /**
     * Arguments swapped to sort descending, so the latest dateAdded comes first.
     */
    override fun compare(o1: HistoryColorItemEntity, o2: HistoryColorItemEntity): Int {
        return compareValues(o2.dateAdded, o1.dateAdded)
    }
}
