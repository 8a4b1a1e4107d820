/*
 * Applies and reverts one kind of HistoryItem; accepts tells which kind.
 */
package editor.history

import history.HistoryItem
import com.bramerel.editor.base_model.EditorViewData

interface EditHandler
{

    fun execute(data: EditorViewData, item: HistoryItem)

    fun undo(data: EditorViewData, item: HistoryItem)

    fun accepts(item: HistoryItem): Boolean
}
