/*
 * Routes values from several observed streams into edits of the editor fragment's view models,
 * with the constructor's kind choosing which event type onChanged expects. Kinds 0 and 2, and any
 * kind not matched by the other branches, look up the item being edited and put back a copy with
 * one styling field changed, or the item itself when its type does not fit. Kind 1 clears the font
 * status and opens the subscription screen. Kind 3 hands adjust models to the editor view model in
 * a coroutine. An instance keeps the same kind for its whole life.
 */
package editor.callbacks

import androidx.lifecycle.Observer
import app.analytics.CommonUtils
import adjust.ui.EditorAdjustModelHolder as AdjustModelHolder
import app.editor.textstroke.SelectedTextStrokeWidthChangedEvent
import app.color.selection.StrokeEvent
import app.font.picker.FontControllerEvent
import editor.textshadow.events.ShadowOffsetXEvent
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData
import com.bramerel.editor.evtenex.ui.main.editor.EditorFragment
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController

class EditorObserver(
    private val fragment: EditorFragment,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        // Each branch casts data to its expected type first, so an instance registered on a stream
        // of another type throws ClassCastException on the first value.
        when (kind) {

            0 -> {
                data as ShadowOffsetXEvent
                fragment.apply {
                    // When no item is in editing mode, nothing is replaced, and a non-text item is
                    // passed back unchanged.
                    editorViewModel.findEditingItem()?.let {
                        editorViewModel.replaceItemInEditorData(
                            if (it is EditorViewItemData.EditorViewTextItemData) {
                                it.copy(shadowOffset = data.offsetX)
                            } else {
                                it
                            }
                        )
                    }
                }
            }

            1 -> {
                data as FontControllerEvent
                fragment.apply {
                    if (data is FontControllerEvent.FontSelected) {
                        // The status is set to Clear before navigating, so the FontSelected value
                        // no longer stays as the stored status once the subscription screen opens.
                        fontViewModel.mutableStatus.value = FontControllerEvent.Clear()
                        findNavController().navigate(
                            EditorFragmentDirections.ActionToSubscription(
                                SubscriptionFragmentLaunchData.FontItem(fontId = data.fontId)
                            )
                        )
                    }
                }
            }

            2 -> {
                data as SelectedTextStrokeWidthChangedEvent
                fragment.apply {
                    editorViewModel.findEditingItem()?.let {
                        editorViewModel.replaceItemInEditorData(
                            if (it is EditorViewItemData.EditorViewTextItemData) {
                                it.copy(textStrokeWidth = data.textStrokeWidth)
                            } else {
                                it
                            }
                        )
                    }
                }
            }

            3 -> {
                val adjustModels = (data as AdjustModelHolder).adjustModels
                fragment.apply {
                    editorViewModel.apply {
                        // adjustChanged is a suspending step, so it runs in a coroutine launched
                        // from the scope CommonUtils returns for the editor view model, and
                        // onChanged returns at once.
                        CommonUtils.getViewModelScope(this).launch {
                            adjustChanged(adjustModels)
                        }
                    }
                }
            }

            else -> {
                data as StrokeEvent
                fragment.apply {
                    // Only StrokeWidthChanged edits the item, and only a shape item takes the new
                    // width; text stroke widths come in through kind 2 instead.
                    when (data) {
                        is StrokeEvent.StrokeWidthChanged -> {
                            editorViewModel.findEditingItem()?.let {
                                editorViewModel.replaceItemInEditorData(
                                    if (it is EditorViewItemData.EditorViewShapeItemData) {
                                        it.copy(shapeStrokeWidth = data.width)
                                    } else {
                                        it
                                    }
                                )
                            }
                        }

                        // Other stroke events (Reset) are not applied here.
                        else -> {
                        }
                    }
                }
            }

        }
    }

}
