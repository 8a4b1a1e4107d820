/*
 * Reacts to an observed value by casting target and value to the types of one of four cases and
 * acting on them. The cases re-evaluate a theme dialog binding, hand a sticker result back and
 * leave the screen, recolor the text item being edited, or rebuild the layer order list from
 * editor data. Nothing is type-checked, so pairing a caseIndex with the wrong target or value
 * throws ClassCastException.
 */
package app.editor.result

import androidx.activity.m_2
import androidx.lifecycle.Observer
import app.lifecycle.setNavigationResult
import app.ui.StickerSelectionResultData
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.feature_sticker.StickerSelectionFragment
import com.bramerel.editor.evtenex.ui.main.editor.EditorFragment
import com.bramerel.editor.evtenex.ui.main.editor.fragment.layerorder.LayerOrderFragment
import editor.callbacks.EditorViewChange
import editor.hilt.LayerItem
import layers.LayerOrderAction as LayerOrderViewState
import editor.callbacks.j
import textcolor.SelectedTextColorChangedEvent
import ui.settings.ThemeDialogBaseBinding

/**
 * Observer shared by several screens; [caseIndex] selects which screen's reaction runs on [target].
 */
class ResultObserver(private val target: Any, private val caseIndex: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (caseIndex) {
            0 -> {
                val binding = target as ThemeDialogBaseBinding
                // Marks every binding expression dirty, and the next call evaluates them now
                // rather than on the next frame.
                binding.invalidateAll()
                binding.executePendingBindings()
            }
            1 -> {
                val fragment = target as StickerSelectionFragment
                val result = value as StickerSelectionResultData
                fragment.setNavigationResult("KEY_SELECTED_STICKER_RESULT", result)
                m_2.g(fragment).popBackStack()
            }
            2 -> {
                val fragment = target as EditorFragment
                val event = value as SelectedTextColorChangedEvent
                val viewModel = fragment.editorViewModel
                val hexCode = event.colorHexCode
                val itemData = viewModel.findEditingItem()
                // When no item is being edited, the event is dropped; a non-text item is passed
                // back unchanged, so replaceItemInEditorData still runs for it.
                if (itemData != null) {
                    viewModel.replaceItemInEditorData(
                        if (itemData is EditorViewItemData.EditorViewTextItemData) {
                            itemData.copy(textColorHexCode = hexCode)
                        } else {
                            itemData
                        }
                    )
                }
            }
            else -> {
                // Every caseIndex other than 0, 1 and 2, including negative values, lands in this
                // branch.
                val fragment = target as LayerOrderFragment
                val event = value as EditorViewChange
                val viewModel = fragment.layerOrderViewModel
                val itemDataList = event.editorViewData.editorViewItemDataList.toMutableList()
                val layerItems = ArrayList<LayerItem>()
                for (data in itemDataList) {
                    // One LayerItem is made per editor item, in the editor's list order.
                    layerItems.add(LayerItem(data))
                }
                viewModel.mutableAction.j(LayerOrderViewState(layerItems))
            }
        }
    }
}
