/*
 * Routes LiveData values by a constructor type: 0 takes an editor UI state and clears the
 * binding's listeners, and any other type sends a text color state to its controller view.
 */
package editor.callbacks;

import androidx.lifecycle.Observer;

import app.databinding2.EditorBinding;
import com.bramerel.editor.evtenex.ui.main.editor.EditorFragment;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textcolor.TextColorControllerView;
import kotlin.jvm.internal.Intrinsics;
import textcolor.TextColorViewState;

public final class TextColorObserver implements Observer<Object> {
    public final EditorBinding binding;
    /**
     * 0 selects the UI-state branch; any other value selects the text color branch.
     */
    public final int type;

    public TextColorObserver(EditorBinding editorBinding, int type) {
        this.type = type;
        this.binding = editorBinding;
    }

    @Override
    public final void onChanged(Object obj) {
        int type = this.type;
        EditorBinding editorBinding = this.binding;
        switch (type) {
            case 0: {
                // The cast throws ClassCastException if the value is not an EditorUiState.
                EditorUiState editorUiState = (EditorUiState) obj;
                Intrinsics.checkNotNullParameter(editorBinding, "$binding");
                // Listeners are cleared first, so the flush that follows runs with them already
                // removed.
                editorBinding.clearListeners();
                editorBinding.executePendingBindings();
                return;
            }
            default: {
                TextColorViewState textColorViewState = (TextColorViewState) obj;
                Intrinsics.checkNotNullParameter(editorBinding, "$binding");
                TextColorControllerView textColorControllerView = editorBinding.mainBottomController.getTextColorControllerView();
                // Null states throw here through Kotlin's Intrinsics.
                Intrinsics.checkNotNullExpressionValue(textColorViewState, "it");
                textColorControllerView.setViewState(textColorViewState);
                editorBinding.executePendingBindings();
                return;
            }
        }
    }
}
