/*
 * Navigation requests the editor can emit: Empty carries nothing, while NavigateToMediaSelection
 * carries media-selection request data.
 */
package editor.callbacks

import com.bramerel.editor.feature_media_selection.model.MediaSelectionRequestData

sealed class EditorNavigationEvent {
    object Empty : EditorNavigationEvent()

    data class NavigateToMediaSelection(val mediaSelectionRequestData: MediaSelectionRequestData) : EditorNavigationEvent()
}
