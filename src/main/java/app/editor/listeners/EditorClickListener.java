/*
 * Handles clicks for four editor widgets through one listener class, choosing the action by the
 * integer kind given to the constructor. Kind 0 passes the text curve controller's current text
 * item to its listener. Kind 1 forwards a back click from the item edit toolbar. Kind 2 posts an
 * empty navigation event to the save-and-exit dialog's exit view model. Any other kind starts a
 * save-to-device coroutine in the share view model's scope, using the editor's current view data.
 * The target is cast to the class that matches the kind, so the pair passed to the constructor
 * must agree.
 */
package app.editor.listeners;

import android.view.View;

import app.analytics.CommonUtils;
import app.exit.dialog.NavigationEvent;
import app.share.SaveToDeviceCoroutine;

import checks.ParameterChecks;

import com.bramerel.editor.base_model.EditorViewData;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textcurve.TextCurveControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.toolbar.ItemEditToolbarView;
import com.bramerel.editor.evtenex.ui.main.exit.SaveAndExitDialog;
import com.bramerel.editor.evtenex.ui.main.share.EditorShareOptionsDialog;
import com.bramerel.editor.evtenex.ui.main.share.EditorShareOptionsDialogViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import java.util.Objects;

public final class EditorClickListener implements View.OnClickListener {
    // Selects which target's click handling runs.
    public final int kind;
    /**
     * The widget or dialog to act on. It is cast inside onClick to the class that kind selects, so
     * a mismatched object throws ClassCastException on the first click, not at construction.
     */
    public final Object target;

    public EditorClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                TextCurveControllerView textCurveControllerView = (TextCurveControllerView) this.target;
                ParameterChecks.checkNotNullParameter(textCurveControllerView, "this$0");
                TextCurveControllerView.Listener listener = textCurveControllerView.listener;
                // The listener is read at click time and may be unset; in that case the click does
                // nothing.
                if (listener != null) {
                    listener.onItemChanged(textCurveControllerView.getTextItem());
                }
                return;
            }

            case 1: {
                ItemEditToolbarView itemEditToolbarView = (ItemEditToolbarView) this.target;
                ParameterChecks.checkNotNullParameter(itemEditToolbarView, "this$0");
                ItemEditToolbarView.ToolbarListener listener = itemEditToolbarView.listener;
                if (listener != null) {
                    listener.onBackClick();
                }
                return;
            }

            case 2: {
                SaveAndExitDialog saveAndExitDialog = (SaveAndExitDialog) this.target;
                ParameterChecks.checkNotNullParameter(saveAndExitDialog, "this$0");
                saveAndExitDialog.getExitViewModel().stateHolder.postValue(NavigationEvent.Empty.INSTANCE);
                return;
            }

            default: {
                EditorShareOptionsDialog editorShareOptionsDialog = (EditorShareOptionsDialog) this.target;
                ParameterChecks.checkNotNullParameter(editorShareOptionsDialog, "this$0");
                EditorShareOptionsDialogViewModel model = editorShareOptionsDialog.getShareViewModel();
                // The view data is taken at the moment of the tap, so the saved content is the
                // editor state when the button was pressed.
                EditorViewData data = editorShareOptionsDialog.getEditorViewModel().getEditorViewData();
                Objects.requireNonNull(model);
                ParameterChecks.checkNotNullParameter(data, "currentViewState");
                // launch with CoroutineStart.DEFAULT schedules the save right away and returns at
                // once, so onClick never waits for the save to finish.
                BuildersKt.launch(
                    CommonUtils.getViewModelScope(model),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    (scope, completion) -> new SaveToDeviceCoroutine(model, data).run(completion)
                );
                return;
            }
        }
    }
}
