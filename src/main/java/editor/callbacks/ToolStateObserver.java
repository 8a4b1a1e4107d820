/*
 * Sends tool state from LiveData to controllers under the main bottom controller, chosen by the
 * constructor type. Type 0 sends a filter event to the filter view, 1 sends a colors state to the
 * shape color view, and any other type sends a single color state to the image stroke view. Every
 * branch flushes pending bindings after the update.
 */
package editor.callbacks;

import androidx.lifecycle.Observer;

import app.databinding2.EditorBinding;
import app.filter.FilterControllerEvent;
import app.shape.color.ColorsViewState;
import color.state.ColorViewState;
import com.bramerel.editor.feature_filters.FilterControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.EditorFragment;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.imagestroke.ImageStrokeControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapecolor.ShapeColorControllerView;
import kotlin.jvm.internal.Intrinsics;

public final class ToolStateObserver implements Observer<Object> {
    public final EditorBinding binding;
    /**
     * Values other than 0 and 1 all land in the image stroke branch; a value of the wrong class
     * for its branch throws on the cast.
     */
    public final int type;

    public ToolStateObserver(EditorBinding editorBinding, int type) {
        this.type = type;
        this.binding = editorBinding;
    }

    @Override
    public final void onChanged(Object obj) {
        int type = this.type;
        EditorBinding editorBinding = this.binding;
        switch (type) {
            case 0: {
                FilterControllerEvent filterControllerEvent = (FilterControllerEvent) obj;
                Intrinsics.checkNotNullParameter(editorBinding, "$binding");
                FilterControllerView filterControllerView = editorBinding.mainBottomController.getFilterControllerView();
                // A null filter event throws here through Kotlin's Intrinsics.
                Intrinsics.checkNotNullExpressionValue(filterControllerEvent, "it");
                filterControllerView.setViewState(filterControllerEvent);
                editorBinding.executePendingBindings();
                return;
            }
            case 1: {
                ColorsViewState colorsViewState = (ColorsViewState) obj;
                Intrinsics.checkNotNullParameter(editorBinding, "$binding");
                ShapeColorControllerView shapeColorControllerView = editorBinding.mainBottomController.getShapeColorControllerView();
                Intrinsics.checkNotNullExpressionValue(colorsViewState, "it");
                // Shape colors take a whole colors state, while image stroke below takes one
                // ColorViewState.
                shapeColorControllerView.setViewState(colorsViewState);
                editorBinding.executePendingBindings();
                return;
            }
            default: {
                ColorViewState colorViewState = (ColorViewState) obj;
                Intrinsics.checkNotNullParameter(editorBinding, "$binding");
                ImageStrokeControllerView imageStrokeControllerView = editorBinding.mainBottomController.getImageStrokeControllerView();
                Intrinsics.checkNotNullExpressionValue(colorViewState, "it");
                // The image stroke view is reached through the main bottom controller on each
                // change.
                imageStrokeControllerView.setViewState(colorViewState);
                editorBinding.executePendingBindings();
                return;
            }
        }
    }
}
