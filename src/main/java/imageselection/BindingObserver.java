/*
 * Applies an observed value to one of four screens, chosen by the integer given at construction. 0
 * rebuilds the image-group pager, 1 rebinds the rename dialog, 2 rebuilds the template-category
 * pager and may start deep-link work, and any other value updates the save-to-device label. The
 * constructor pairs a binding with its fragment. onChanged casts both, and the emitted value, to
 * the types its branch expects, so each instance needs a matching trio or the casts throw
 * ClassCastException.
 */
package imageselection;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import androidx.activity.m_2;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.bramerel.editor.data_templates.datasource.local.model.TemplateCategoryItemEntity;
import com.bramerel.editor.feature_images.DataImageSelectionFragment;
import com.bramerel.editor.feature_projects.updatename.UpdateProjectNameDialogFragment;
import com.bramerel.editor.feature_templates.TemplateSelectionFragment;
import com.bramerel.editor.evtenex.R;
import com.bramerel.editor.evtenex.ui.main.share.EditorShareOptionsDialog;

import deeplink.DeepLinkAction;
import app.binding.PagerTabsBinding;
import app.projects.binding.RenameProjectBinding;
import app.projects.hilt.ProjectNameUpdateEvent;
import app.projects.hilt.UpdateProjectNameDialogFragmentViewState;
import result.states.SaveResult;
import app.databinding2.SaveOptionsBinding;
import template.binding.TemplatePagerBinding;
import templates2.HandleDeeplinkCoroutineKt;
import templates2.RequestStoragePermissionCoroutineKt;
import templates2.TemplateCategoryPagerAdapter;
import templates2.TemplateSelectionFragmentViewState;

import java.util.List;

/**
 * Observer shared by several fragments; {@code observerId} selects which fragment and binding
 * the observed value is applied to.
 */
public final class BindingObserver implements Observer {
    /**
     * Read on every onChanged call; 0, 1 and 2 pick their own branch and every other value falls
     * through to the save-state branch.
     */
    public final int observerId;
    /**
     * The binding and the fragment are stored as base types and only narrowed inside onChanged, so
     * a wrong pairing shows up on the first emission rather than at construction.
     */
    public final ViewDataBinding binding;
    public final Fragment fragment;

    public BindingObserver(ViewDataBinding viewDataBinding, Fragment owner, int value) {
        this.observerId = value;
        this.binding = viewDataBinding;
        this.fragment = owner;
    }

    @Override
    public final void onChanged(Object t) {
        int id = this.observerId;
        if (id == 0) {
            List it = (List) t;
            PagerTabsBinding binding = (PagerTabsBinding) this.binding;
            DataImageSelectionFragment fragment = (DataImageSelectionFragment) this.fragment;
            int initialFlags = DataImageSelectionFragment.INITIAL_FLAGS;
            // Both null checks throw before any view is touched.
            Intrinsics.checkNotNullParameter(binding, "$binding");
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            ViewPager viewPager = binding.pager;
            Context context = fragment.requireContext();
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            Intrinsics.checkNotNullExpressionValue(it, "it");
            // A new adapter is built for every emitted list and replaces the old one;
            // setupWithViewPager must run after setAdapter so the tabs are rebuilt from the new
            // adapter.
            viewPager.setAdapter(new ImageGroupPagerAdapter(context, childFragmentManager, it));
            binding.tabs.setupWithViewPager(binding.pager);
        } else if (id == 1) {
            UpdateProjectNameDialogFragmentViewState it2 = (UpdateProjectNameDialogFragmentViewState) t;
            RenameProjectBinding binding2 = (RenameProjectBinding) this.binding;
            UpdateProjectNameDialogFragment fragment2 = (UpdateProjectNameDialogFragment) this.fragment;
            int defaultIndex = UpdateProjectNameDialogFragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(binding2, "$binding");
            Intrinsics.checkNotNullParameter(fragment2, "this$0");
            // The view state is pushed into the binding and flushed at once with
            // executePendingBindings, before any back-stack change below.
            binding2.setProject(it2);
            binding2.executePendingBindings();
            // Only a Completed rename event leads to popBackStack; any other event leaves the
            // rebound dialog open.
            if (it2.projectNameUpdateEvent instanceof ProjectNameUpdateEvent.Completed) {
                m_2.g(fragment2).popBackStack();
            }
        } else if (id == 2) {
            TemplateSelectionFragmentViewState templateViewState = (TemplateSelectionFragmentViewState) t;
            TemplatePagerBinding binding3 = (TemplatePagerBinding) this.binding;
            TemplateSelectionFragment fragment3 = (TemplateSelectionFragment) this.fragment;
            Intrinsics.checkNotNullParameter(binding3, "$binding");
            Intrinsics.checkNotNullParameter(fragment3, "this$0");
            ViewPager viewPager2 = binding3.pager;
            androidx.fragment.app.FragmentManager childFragmentManager2 = fragment3.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager2, "childFragmentManager");
            List<TemplateCategoryItemEntity> templateCategories = templateViewState.getTemplateCategories();
            // As in branch 0, the adapter is replaced on each emission and the tabs are linked
            // again after it.
            viewPager2.setAdapter(new TemplateCategoryPagerAdapter(childFragmentManager2, templateCategories));
            binding3.tabs.setupWithViewPager(binding3.pager);
            binding3.setPagerState(templateViewState);
            binding3.executePendingBindings();
            // Deep-link work is launched only when the category list is non-empty, and
            // launchWhenStarted holds the coroutine until the fragment is at least STARTED.
            // NavigateToCategory goes to the deep-link handler with the binding, and
            // NavigateToTemplateEdit goes to the storage-permission request. Any other action
            // launches nothing.
            if (!templateViewState.getTemplateCategories().isEmpty() && (templateViewState.getDeeplinkAction() instanceof DeepLinkAction.NavigateToCategory)) {
                androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment3).launchWhenStarted((scope, continuation) -> HandleDeeplinkCoroutineKt.handleDeeplinkCoroutine(templateViewState, binding3, fragment3, continuation));
            } else if (!templateViewState.getTemplateCategories().isEmpty() && (templateViewState.getDeeplinkAction() instanceof DeepLinkAction.NavigateToTemplateEdit)) {
                androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment3).launchWhenStarted((scope, continuation) -> RequestStoragePermissionCoroutineKt.requestStoragePermissionCoroutine(templateViewState, fragment3, continuation));
            }
        } else {
            // Reached for every observerId other than 0, 1 or 2.
            SaveResult saveState = (SaveResult) t;
            SaveOptionsBinding binding4 = (SaveOptionsBinding) this.binding;
            EditorShareOptionsDialog this$0 = (EditorShareOptionsDialog) this.fragment;
            int defaultState = EditorShareOptionsDialog.DEFAULT_STATE;
            Intrinsics.checkNotNullParameter(binding4, "$binding");
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // Idle, Saving and Saved map to the download, downloading and downloaded strings; any
            // other SaveResult leaves the label unchanged.
            if (Intrinsics.areEqual(saveState, SaveResult.Idle.INSTANCE)) {
                binding4.saveToDeviceText.setText(this$0.getString(R.string.editor_share_dialog_menu_item_download));
            } else if (Intrinsics.areEqual(saveState, SaveResult.Saving.INSTANCE)) {
                binding4.saveToDeviceText.setText(this$0.getString(R.string.editor_share_dialog_menu_item_downloading));
            } else if (saveState instanceof SaveResult.Saved) {
                binding4.saveToDeviceText.setText(this$0.getString(R.string.editor_share_dialog_menu_item_downloaded));
            }
        }
    }
}
