/*
 * One Observer class serves three screens; kind picks the branch and decides how target and
 * payload are cast. Kind 0 loads template pack list state into the pack adapter and may follow a
 * pending deep link. Kind 1 pushes editor visibility state into its binding and starts editor
 * initialisation. Any other kind sets the save-to-projects label from a save status. The casts
 * must match the kind given at construction, or onChanged throws a ClassCastException.
 */
package template.packlist;

import androidx.lifecycle.Observer;

import app.analytics.CommonUtils;

import app.databinding2.EditorBinding;
import app.databinding2.SaveOptionsBinding;

import app.di.ViewVisibilityState;

import app.util.AppHelpers;

import com.bramerel.editor.base_model.EditorViewData;
import com.bramerel.editor.evtenex.R;
import com.bramerel.editor.evtenex.ui.main.editor.EditorFragment;
import com.bramerel.editor.evtenex.ui.main.editor.EditorViewModel;
import com.bramerel.editor.evtenex.ui.main.share.EditorShareOptionsDialog;

import deeplink.DeepLinkAction;

import editor.callbacks.InitializeEditorCoroutine;

import result.states.Status2;

import template.binding.TemplatePackListBinding;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class EditorObserver implements Observer {
  public final int kind;
  public final Object target;
  public final Object payload;

  @Override
  public final void onChanged(Object value) {
    TemplatePackViewState match;
    switch (kind) {
      case 0:
        TemplatePackListFragment tplPckLstFrg = (TemplatePackListFragment) target;
        final TemplatePackListBinding binding = (TemplatePackListBinding) payload;
        final TemplatePackListFragmentViewState vs = (TemplatePackListFragmentViewState) value;
        TemplatePackListFragment.Companion companion = TemplatePackListFragment.Companion;
        Intrinsics.checkNotNullParameter(tplPckLstFrg, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$binding");
        final TemplatePackAdapter adapter = tplPckLstFrg.packListAdapter;
        final List<? extends TemplatePackViewState> items = vs.getItems();
        Objects.requireNonNull(adapter);
        Intrinsics.checkNotNullParameter(items, "templatePackListItemViewStateList");
        // The adapter's list is replaced as a whole, and notifyDataSetChanged then redraws every
        // row. executePendingBindings applies the binding changes right away instead of on the
        // next frame.
        adapter.templatePackViewStateList.clear();
        adapter.templatePackViewStateList.addAll(items);
        adapter.notifyDataSetChanged();
        binding.bindItems();
        binding.executePendingBindings();
        // Opens the pack named by a pending deep link, if it is in the list.
        if (!vs.getItems().isEmpty() && (vs.getDeeplinkAction() instanceof DeepLinkAction.NavigateToTemplatePackDetail)) {
          // Linear search for the first item whose pack id equals the deep link's id. When no item
          // matches, match is null and nothing is launched.
          Iterator<TemplatePackViewState> it = vs.getItems().iterator();
          while (true) {
            if (it.hasNext()) {
              TemplatePackViewState next = it.next();
              if (Intrinsics.areEqual(next.getTemplatePackId(), ((DeepLinkAction.NavigateToTemplatePackDetail) vs.getDeeplinkAction()).getTemplatePackId())) {
                match = next;
                break;
              }
            } else {
              match = null;
              break;
            }
          }
          final TemplatePackViewState templatePackViewState = match;
          if (templatePackViewState != null) {
            AppHelpers.getCoroutineScope(tplPckLstFrg).launchWhenStarted((scope, continuation) -> DeeplinkPackNavigationJobKt.runDeeplinkPackNavigation(tplPckLstFrg, templatePackViewState, continuation));
            return;
          }
          return;
        }
        return;
      case 1:
        EditorBinding editBnd = (EditorBinding) target;
        EditorFragment edtFrg = (EditorFragment) payload;
        final ViewVisibilityState viewVisibilityState = (ViewVisibilityState) value;
        int defaultValue = EditorFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(editBnd, "$binding");
        Intrinsics.checkNotNullParameter(edtFrg, "this$0");
        editBnd.setState(viewVisibilityState);
        editBnd.executePendingBindings();
        // Only a Success state carries view data; any other state just updates the binding.
        if (viewVisibilityState instanceof ViewVisibilityState.Success) {
          final EditorViewModel getEditorViewModel = edtFrg.getEditorViewModel();
          final EditorViewData editorViewData = ((ViewVisibilityState.Success) viewVisibilityState).getViewData();
          Objects.requireNonNull(getEditorViewModel);
          Intrinsics.checkNotNullParameter(editorViewData, "editorViewData");
          // The flag lives on the view model, so initialisation runs once per view model even when
          // Success is delivered again.
          if (!getEditorViewModel.isInitialized) {
            getEditorViewModel.isInitialized = true;
            new InitializeEditorCoroutine(getEditorViewModel, editorViewData).execute();
          }
        }
        return;
      default:
        SaveOptionsBinding savOptBnd = (SaveOptionsBinding) target;
        EditorShareOptionsDialog shrOptDlg = (EditorShareOptionsDialog) payload;
        Status2 status2 = (Status2) value;
        Intrinsics.checkNotNullParameter(savOptBnd, "$binding");
        Intrinsics.checkNotNullParameter(shrOptDlg, "this$0");
        // Statuses are compared by equality with their singleton instances. Any status other than
        // Idle, Done or Busy leaves the label text unchanged.
        if (Intrinsics.areEqual(status2, Status2.Idle.INSTANCE)) {
          savOptBnd.saveToProjectsText.setText(shrOptDlg.getString(R.string.editor_share_dialog_menu_item_save_project));
          return;
        }
        if (Intrinsics.areEqual(status2, Status2.Done.INSTANCE)) {
          savOptBnd.saveToProjectsText.setText(shrOptDlg.getString(R.string.editor_share_dialog_menu_item_saved_project));
          return;
        }
        if (Intrinsics.areEqual(status2, Status2.Busy.INSTANCE)) {
          savOptBnd.saveToProjectsText.setText(shrOptDlg.getString(R.string.editor_share_dialog_menu_item_saving_project));
        }
        return;
    }
  }

  /**
   * Arguments come in the order target, payload, kind. Each kind expects the target and payload
   * types that onChanged casts to.
   */
  public EditorObserver(Object target, Object payload, int kind) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
  }
}
