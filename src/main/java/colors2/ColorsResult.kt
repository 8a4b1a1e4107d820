/*
 * Result pairing the available color items with the color history items.
 */
package colors2

import app.color.ColorItemEntity
import com.bramerel.editor.data_colors.datasource.local.history.model.HistoryColorItemEntity

data class ColorsResult(
    val colorList: List<ColorItemEntity>,
    val historyColorList: List<HistoryColorItemEntity>,
)
