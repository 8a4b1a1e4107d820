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

/**
 * One observer for three streams, chosen by kind: 0 updates the template pack list, 1 applies
 * editor visibility state, and any other value updates the save-status label. The meaning of
 * target and payload changes with kind.
 */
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
        final TemplatePackListViewState vs = (TemplatePackListViewState) value;
        TemplatePackListFragment.Companion companion = TemplatePackListFragment.companion;
        k7.e_2.h(tplPckLstFrg, "this$0");
        k7.e_2.h(binding, "$binding");
        final TemplatePackAdapter adapter = tplPckLstFrg.packListAdapter;
        final List<? extends TemplatePackViewState> items = vs.getItems();
        Objects.requireNonNull(adapter);
        k7.e_2.h(items, "templatePackListItemViewStateList");
        // Clearing and then refilling makes the adapter hold exactly the new items, with nothing
        // left over from the previous state.
        adapter.templatePackViewStateList.clear();
        adapter.templatePackViewStateList.addAll(items);
        adapter.refreshItems();
        binding.bindItems();
        binding.applyChanges();
        // Opens the pack named by a pending deep link, if it is in the list.
        if (!vs.getItems().isEmpty() && (vs.deeplinkAction instanceof DeepLinkAction.NavigateToTemplatePackDetail)) {
          // Linear search for the first item whose id equals the deep link's pack id. With no
          // match, nothing is opened.
          Iterator<TemplatePackViewState> it = vs.getItems().iterator();
          while (true) {
            if (it.hasNext()) {
              TemplatePackViewState next = it.next();
              if (k7.e_2.b(next.templatePackId, ((DeepLinkAction.NavigateToTemplatePackDetail) vs.deeplinkAction).templatePackId)) {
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
            final DeeplinkPackNavigationJob job = new DeeplinkPackNavigationJob(tplPckLstFrg, templatePackViewState, null);
            // Navigation runs as a job in the coroutine scope obtained for the fragment, so it is
            // not started from inside this callback.
            AppHelpers.getCoroutineScope(tplPckLstFrg).e(job);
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
        k7.e_2.h(editBnd, "$binding");
        k7.e_2.h(edtFrg, "this$0");
        editBnd.setState(viewVisibilityState);
        editBnd.applyChanges();
        if (viewVisibilityState instanceof ViewVisibilityState.SuccessState) {
          final EditorViewModel getEditorViewModel = edtFrg.getEditorViewModel();
          final EditorViewData editorViewData = ((ViewVisibilityState.SuccessState) viewVisibilityState).viewData;
          Objects.requireNonNull(getEditorViewModel);
          k7.e_2.h(editorViewData, "editorViewData");
          // The flag is set before launching, so repeated success states start editor
          // initialization only once per view model.
          if (!getEditorViewModel.isInitialized) {
            getEditorViewModel.isInitialized = true;
            om.g_2.h(CommonUtils.getViewModelScope(getEditorViewModel), null, null, new InitializeEditorCoroutine(getEditorViewModel, editorViewData, null), 3);
          }
        }
        return;
      default:
        SaveOptionsBinding savOptBnd = (SaveOptionsBinding) target;
        EditorShareOptionsDialog shrOptDlg = (EditorShareOptionsDialog) payload;
        Status2 status2 = (Status2) value;
        int defaultState = EditorShareOptionsDialog.DEFAULT_STATE;
        k7.e_2.h(savOptBnd, "$binding");
        k7.e_2.h(shrOptDlg, "this$0");
        // Each known status picks one label. Any other status leaves the current text unchanged.
        if (k7.e_2.b(status2, Status2.Idle.INSTANCE)) {
          savOptBnd.saveToProjectsText.setText(shrOptDlg.getString(R.string.editor_share_dialog_menu_item_save_project));
          return;
        }
        if (k7.e_2.b(status2, Status2.Done.INSTANCE)) {
          savOptBnd.saveToProjectsText.setText(shrOptDlg.getString(R.string.editor_share_dialog_menu_item_saved_project));
          return;
        }
        if (k7.e_2.b(status2, Status2.Busy.INSTANCE)) {
          savOptBnd.saveToProjectsText.setText(shrOptDlg.getString(R.string.editor_share_dialog_menu_item_saving_project));
        }
        return;
    }
  }

  /**
   * Arguments come in the order target, payload, kind, which differs from the field order.
   */
  public EditorObserver(Object target, Object payload, int kind) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
  }
}
