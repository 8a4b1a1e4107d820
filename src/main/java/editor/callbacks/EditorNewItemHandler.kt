/*
 * Hands a chosen background item to the editor view model. The item's subtype decides which
 * coroutine runs in the view model's scope.
 */
package editor.callbacks

import androidx.lifecycle.viewModelScope
import app.background.ui.BackgroundItem
import com.bramerel.editor.evtenex.ui.main.editor.EditorFragment
import kotlinx.coroutines.launch

/**
 * Adds the chosen background item to the editor, launching the work in the
 * editor view model's scope.
 */
class EditorNewItemHandler(private val fragment: EditorFragment) : Function1<BackgroundItem, Unit> {

    override fun invoke(p1: BackgroundItem) {
        // Each branch only launches a coroutine, so invoke returns before the background is
        // applied.
        when(p1) {
            is BackgroundItem.ColorItem -> {
                // The work is tied to the view model's scope rather than the fragment's lifecycle,
                // so it is cancelled when the view model is cleared.
                val model = fragment.editorViewModel
                model.viewModelScope.launch { BackgroundColorCoroutine(model, p1).run() }
            }
            is BackgroundItem.ImageItem -> {
                val model = fragment.editorViewModel
                model.viewModelScope.launch { model.newBackgroundImageCoroutine(p1) }
            }
            is BackgroundItem.MediaImageItem -> {
                val model = fragment.editorViewModel
                model.viewModelScope.launch { model.newBackgroundMediaImageCoroutine(p1) }
            }
        }
    }

}
