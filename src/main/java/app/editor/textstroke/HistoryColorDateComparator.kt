package app.editor.textstroke

import com.bramerel.editor.data_colors.datasource.local.history.model.HistoryColorItemEntity

/**
 * Orders history entries newest first by dateAdded, so take(7) keeps the latest.
 */
class HistoryColorDateComparator : Comparator<HistoryColorItemEntity> {
    override fun compare(first: HistoryColorItemEntity, second: HistoryColorItemEntity): Int {
        // The second compares to the first to sort descending
        return compareValues(second.dateAdded, first.dateAdded)
    }
}
