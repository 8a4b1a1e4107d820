/*
 * Orders history colours by dateAdded descending, newest first, because o2 is compared before o1.
 */
package textcolor

import com.bramerel.editor.data_colors.datasource.local.history.model.HistoryColorItemEntity

class HistoryDateComparator : Comparator<HistoryColorItemEntity> {
    override fun compare(o1: HistoryColorItemEntity, o2: HistoryColorItemEntity): Int {
        return compareValues(o2.dateAdded, o1.dateAdded)
    }
}
