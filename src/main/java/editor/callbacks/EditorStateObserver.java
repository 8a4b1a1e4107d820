/*
 * Pushes LiveData values into the editor screen's views; the type given at construction chooses
 * how each value is cast and which view gets it. Type 0 applies an editing-mode map to the canvas
 * and its item drawers. Types 1, 2 and 3 send text shadow, font and text stroke states to their
 * controllers under the main bottom controller, and any other type sends a shape stroke state.
 * Each branch ends by flushing pending data bindings.
 */
package editor.callbacks;

import androidx.lifecycle.Observer;

import app.databinding2.EditorBinding;
import app.editor.textstroke.TextStrokeViewState;
import app.font.picker.FontControllerViewState;
import com.bramerel.editor.feature_fonts.FontControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.EditorFragment;
import com.bramerel.editor.evtenex.ui.main.editor.canvas.EditorView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapestroke.ShapeStrokeControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textshadow.TextShadowControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textstroke.TextStrokeControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode;
import itemdrawer.Editable2;
import editor.textshadow.TextShadowViewState;
import kotlin.jvm.internal.Intrinsics;
import shapestroke.ShapeStrokeViewState;

import java.util.Map;
import java.util.Objects;

public final class EditorStateObserver implements Observer<Object> {
    public final EditorBinding binding;
    /**
     * Selects the branch in onChanged; a value of the wrong class for the chosen branch throws
     * ClassCastException.
     */
    public final int type;

    public EditorStateObserver(EditorBinding editorBinding, int type) {
        this.type = type;
        this.binding = editorBinding;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                EditingModeStateStore editingModeStateStore = (EditingModeStateStore) obj;
                EditorBinding editorBinding = this.binding;
                // Throws through Kotlin's Intrinsics if the binding is null.
                Intrinsics.checkNotNullParameter(editorBinding, "$binding");
                EditorView editorView = editorBinding.editorView;
                Map<Integer, ItemDrawerEditingMode> map = editingModeStateStore.editingModeMap;
                Objects.requireNonNull(editorView);
                Intrinsics.checkNotNullParameter(map, "editingModeMap");
                // The map is kept on the view first, then copied onto each item drawer by item id.
                editorView.editingModes = map;
                // Items without an entry in the map fall back to "no editing mode".
                for (Editable2 editable2 : editorView.getItemDrawers()) {
                    // Example: with a map holding only item 7 mapped to mode M, drawer 7 gets M
                    // and drawer 9 gets EditingModeNone.
                    ItemDrawerEditingMode cropState = map.get(Integer.valueOf(editable2.getItemId()));
                    if (cropState == null) {
                        cropState = ItemDrawerEditingMode.EditingModeNone.INSTANCE;
                    }
                    editable2.setEditState(cropState);
                }
                // Redraws the canvas so the new editing states show at once.
                editorView.invalidate();
                // Runs queued binding updates now instead of at the next frame.
                editorBinding.executePendingBindings();
                return;
            }
            case 1: {
                final EditorBinding editorBinding = this.binding;
                final TextShadowViewState textShadowViewState = (TextShadowViewState) obj;
                Intrinsics.checkNotNullParameter(editorBinding, "$binding");
                // The shadow controller is fetched from the main bottom controller on each change
                // rather than held in a field.
                final TextShadowControllerView textShadowControllerView = editorBinding.mainBottomController.getTextShadowControllerView();
                // A null state throws here through Kotlin's Intrinsics before it reaches the
                // controller view.
                Intrinsics.checkNotNullExpressionValue(textShadowViewState, "it");
                textShadowControllerView.setViewState(textShadowViewState);
                editorBinding.executePendingBindings();
                return;
            }
            case 2: {
                final EditorBinding editorBinding = this.binding;
                final FontControllerViewState fontControllerViewState = (FontControllerViewState) obj;
                Intrinsics.checkNotNullParameter(editorBinding, "$binding");
                final FontControllerView fontControllerView = editorBinding.mainBottomController.getFontControllerView();
                // Same null guard as the other controller branches.
                Intrinsics.checkNotNullExpressionValue(fontControllerViewState, "it");
                fontControllerView.setViewState(fontControllerViewState);
                editorBinding.executePendingBindings();
                return;
            }
            case 3: {
                final EditorBinding editorBinding = this.binding;
                final TextStrokeViewState textStrokeViewState = (TextStrokeViewState) obj;
                Intrinsics.checkNotNullParameter(editorBinding, "$binding");
                final TextStrokeControllerView textStrokeControllerView = editorBinding.mainBottomController.getTextStrokeControllerView();
                // Null text stroke states are rejected the same way.
                Intrinsics.checkNotNullExpressionValue(textStrokeViewState, "it");
                textStrokeControllerView.setViewState(textStrokeViewState);
                editorBinding.executePendingBindings();
                return;
            }
            // Catches every type other than 0 to 3, so any unexpected number is treated as shape
            // stroke.
            default: {
                final EditorBinding editorBinding = this.binding;
                final ShapeStrokeViewState shapeStrokeViewState = (ShapeStrokeViewState) obj;
                Intrinsics.checkNotNullParameter(editorBinding, "$binding");
                final ShapeStrokeControllerView shapeStrokeControllerView = editorBinding.mainBottomController.getShapeStrokeControllerView();
                Intrinsics.checkNotNullExpressionValue(shapeStrokeViewState, "it");
                shapeStrokeControllerView.setViewState(shapeStrokeViewState);
                editorBinding.executePendingBindings();
                return;
            }
        }
    }
}
