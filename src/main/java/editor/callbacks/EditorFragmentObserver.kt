/*
 * Routes three LiveData streams from the editor screen into navigation and item edits. The
 * constructor's type chooses which stream an instance reads: type 0 opens media selection, and
 * type 1 pops the editor off the back stack for some exit events. Any other type writes an
 * OpacityChange into the editing text item. Each branch casts the untyped value to its expected
 * class, so an instance must be observed only on the matching stream.
 */
package editor.callbacks

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import editor.textshadow.events.OpacityChange
import app.exit.dialog.NavigationEvent
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.R
import com.bramerel.editor.evtenex.ui.main.editor.EditorFragment

class EditorFragmentObserver(
    private val fragment: EditorFragment,
    private val type: Int
) :
    Observer<Any> {
    override fun onChanged(value: Any) {
        when (type) {
            0 -> {
                // A value of any other class throws ClassCastException here. Only
                // NavigateToMediaSelection acts; every other event is ignored.
                val navigationEvent: EditorNavigationEvent = value as EditorNavigationEvent
                when (navigationEvent) {
                    is EditorNavigationEvent.NavigateToMediaSelection -> {
                        fragment.findNavController().navigate(
                            EditorFragmentDirections.ActionToMediaSelection(
                                navigationEvent.mediaSelectionRequestData
                            )
                        )
                        // Runs only after navigate, passing EditorNavigationEvent.Empty to j on
                        // projectLoaderViewModel.navigationEvent.
                        fragment.projectLoaderViewModel.navigationEvent.j(EditorNavigationEvent.Empty)
                    }

                    else -> {
                    }
                }
            }

            1 -> {
                val navigationEvent: NavigationEvent = value as NavigationEvent
                when (navigationEvent) {
                    // Empty pops the back stack up to and including navigation_editor.
                    // NavigateToEditor does the same pop, but only when inclusive is true.
                    NavigationEvent.Empty -> {
                        fragment.findNavController()
                            .popBackStack(R.id.navigation_editor, true)
                    }

                    is NavigationEvent.NavigateToEditor -> {
                        // With inclusive false the back stack is left as it is.
                        if (navigationEvent.inclusive) {
                            fragment.findNavController()
                                .popBackStack(R.id.navigation_editor, true)
                        }
                    }

                    NavigationEvent.Dismissed -> {
                    }

                    // Idle, Exit, SaveAndExit and Save don't move the editor.
                    else -> {
                    }
                }
            }

            else -> {
                // Any `type` other than 0 or 1 is read as the text shadow's vertical offset stream.
                val opacityChange: OpacityChange = value as OpacityChange
                // The event's opacity is copied unchanged into the text item's shadowDirection
                // field, with no range check or conversion.
                val opacity: Float = opacityChange.opacity
                // propagate the shadow offset to view model on editing text item
                fragment.editorViewModel.findEditingItem()?.let { item ->
                    val updatedItem = when (item) {
                        is EditorViewItemData.EditorViewTextItemData -> {
                            item.copy(shadowDirection = opacity)
                        }

                        else -> {
                            // Non-text items pass through unchanged but are still handed to
                            // replaceItemInEditorData below. With no editing item, nothing is
                            // called.
                            item
                        }
                    }
                    fragment.editorViewModel.replaceItemInEditorData(updatedItem)
                }
            }
        }
    }

}
