/*
 * Forwards LiveData values to the main bottom controller. Type 0 sends the selection action to the
 * controller itself, and any other type sends an adjust state to its adjust controller view; both
 * branches flush pending bindings afterwards.
 */
package editor.callbacks;

import androidx.lifecycle.Observer;

import adjust.ui.AdjustControllerViewState;
import app.databinding2.EditorBinding;
import com.bramerel.editor.feature_adjust.AdjustControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.EditorFragment;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.main.MainBottomControllerView;
import editor.selection.EditorSelectionAction;
import kotlin.jvm.internal.Intrinsics;

public final class MainAdjustObserver implements Observer<Object> {
    public final EditorBinding binding;
    /**
     * Only 0 is special; every other value selects the adjust branch, and the value must match
     * that branch's class or the cast throws.
     */
    public final int type;

    public MainAdjustObserver(EditorBinding editorBinding, int type) {
        this.type = type;
        this.binding = editorBinding;
    }

    @Override
    public final void onChanged(Object obj) {
        int type = this.type;
        EditorBinding editorBinding = this.binding;
        switch (type) {
            case 0: {
                EditorSelectionAction editorSelectionAction = (EditorSelectionAction) obj;
                Intrinsics.checkNotNullParameter(editorBinding, "$binding");
                MainBottomControllerView mainBottomControllerView = editorBinding.mainBottomController;
                // A null selection action throws here through Kotlin's Intrinsics before it
                // reaches the view.
                Intrinsics.checkNotNullExpressionValue(editorSelectionAction, "it");
                mainBottomControllerView.setViewState(editorSelectionAction);
                editorBinding.executePendingBindings();
                return;
            }
            default: {
                AdjustControllerViewState adjustControllerViewState = (AdjustControllerViewState) obj;
                Intrinsics.checkNotNullParameter(editorBinding, "$binding");
                // The adjust view is looked up through the main bottom controller on every change.
                AdjustControllerView adjustControllerView = editorBinding.mainBottomController.getAdjustControllerView();
                Intrinsics.checkNotNullExpressionValue(adjustControllerViewState, "it");
                adjustControllerView.setViewState(adjustControllerViewState);
                editorBinding.executePendingBindings();
                return;
            }
        }
    }
}
