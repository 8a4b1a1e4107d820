/*
 * Reacts to several editor event streams, with the constructor's type number fixing which stream's
 * value it expects. Two cases lead to the subscription screen. An Empty background action resets
 * the segmentation events and navigates with Segmentation launch data. A selected filter clears
 * the filter selection and navigates with that filter's id. Case 1 and the default copy a shadow
 * alpha onto a text item or a stroke width onto an image item. The cast is unchecked, so a
 * mismatched type number throws ClassCastException.
 */
package editor.callbacks

import androidx.lifecycle.Observer
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData
import com.bramerel.editor.evtenex.ui.main.editor.EditorFragment
import app.filter.FilterEvent
import strokeui.StrokeWidthUiState
import app.segmentation.BackgroundAction
import editor.textshadow.events.ShadowAlphaEvent

/**
 * Observer shared by several editor event streams; [type] selects which event
 * it handles.
 */
class EditorUiObserver(
    private val fragment: EditorFragment,
    private val type: Int
) : Observer<Any> {

    override fun onChanged(value: Any) {
        when (type) {
            0 -> {
                val action = value as BackgroundAction
                // Background actions other than Empty are ignored.
                if (action is BackgroundAction.Empty) {
                    // Default is written back before navigating, so Empty is not left as the
                    // latest action for the segmentation stream.
                    fragment.segmentationViewModel.events.j(BackgroundAction.Default)
                    androidx.activity.m_2.g(fragment)
                        .navigate(EditorFragmentDirections.ActionToSubscription(SubscriptionFragmentLaunchData.Segmentation))
                }
            }
            1 -> {
                val event = value as ShadowAlphaEvent
                val model = fragment.editorViewModel
                val shadowAlpha = event.value
                val item = model.findEditingItem()
                // Without an editing item nothing is replaced, and a non-text item is passed back
                // unchanged.
                if (item != null) {
                    model.replaceItemInEditorData(
                        if (item is EditorViewItemData.EditorViewTextItemData) {
                            item.copy(shadowAlpha = shadowAlpha)
                        } else {
                            item
                        }
                    )
                }
            }
            2 -> {
                val event = value as FilterEvent
                // Only SelectFilter navigates, carrying the selected filter id in the launch data.
                // Other filter events are ignored.
                if (event is FilterEvent.SelectFilter) {
                    // ClearFilter is written to the selection before navigating.
                    fragment.filterViewModel.selectionMutable.j(FilterEvent.ClearFilter)
                    androidx.activity.m_2.g(fragment)
                        .navigate(EditorFragmentDirections.ActionToSubscription(SubscriptionFragmentLaunchData.FilterItem(event.filterId)))
                }
            }
            else -> {
                val state = value as StrokeWidthUiState
                // Only the Changed state carries a width. The width is copied only onto an image
                // item, and other items pass through unchanged.
                if (state is StrokeWidthUiState.Changed) {
                    val model = fragment.editorViewModel
                    val strokeWidth = state.width
                    val item = model.findEditingItem()
                    if (item != null) {
                        model.replaceItemInEditorData(
                            if (item is EditorViewItemData.EditorViewImageItemData) {
                                item.copy(strokeWidth = strokeWidth)
                            } else {
                                item
                            }
                        )
                    }
                }
            }
        }
    }
}
