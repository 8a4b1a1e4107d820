/*
 * Runs LiveData observers for several screens in one Observer class, with kind choosing the branch
 * and owner and second holding the two captured objects. Each branch refreshes a RecyclerView
 * adapter, a ViewPager or a data binding from the emitted state. Two branches go further: one
 * shares an exported file through a chooser, and one starts follow-up work once a template
 * download completes. A kind paired with the wrong pair of objects fails with a ClassCastException
 * on the first emission.
 */
package app.background.colors;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import app.binding2.ColorSearchBinding;
import app.databinding5.ToolbarTabsBinding;
import app.frame.select.FrameGroupPagerAdapter;
import app.imageexport.FileUriProvider;
import app.database.BindingHolder;
import app.evtenex.databinding.ActionSheetBinding;
import app.templatedetail.TemplateAdapter;
import app.templatedetail.TemplatePackDetailViewState;
import app.template.convert.TemplateCreatorFragmentViewState;
import app.templates.downloader.TemplateDownloaderDialogViewState;
import app.templates.downloader.ViewCreatedSuspendKt;
import feature.templates.converter.TemplateProjectResult;
import exportresult.ExportResult;
import androidx.lifecycle.LifecycleOwnerKt;
import template.binding.TemplateDownloadBinding;
import template.binding.TemplatePackBinding;
import template.packlist.TemplateItemViewState;
import checks.NullChecks;

import com.bramerel.editor.feature_frames.FrameSelectionFragment;
import com.bramerel.editor.feature_template_creator.TemplateCreatorFragment;
import com.bramerel.editor.feature_templates.downloader.TemplateDownloaderDialogFragment;
import com.bramerel.editor.feature_templates.packdetail.TemplatePackDetailFragment;

import java.io.File;
import java.util.List;
import java.util.Objects;

public final class FragmentObserver implements Observer {
    public final int kind;
    /**
     * The role depends on kind. It is the fragment for kinds 0 and 4 and above, and the binding
     * for kinds 1 to 3.
     */
    public final Object owner;
    /**
     * The counterpart of owner. It holds the binding when owner is the fragment, and the fragment
     * when owner is the binding.
     */
    public final Object second;

    public FragmentObserver(Object obj, Object obj2, int i) {
        this.kind = i;
        this.owner = obj;
        this.second = obj2;
    }

    @Override
    public final void onChanged(Object t) {
        switch (this.kind) {
            case 0:
                BackgroundColorsFragment this$0 = (BackgroundColorsFragment) this.owner;
                ColorSearchBinding $binding = (ColorSearchBinding) this.second;
                ColorsViewState colorsViewState = (ColorsViewState) t;
                BackgroundColorsFragment.Companion backgroundColorsFragmentCompanion = BackgroundColorsFragment.Companion;
                NullChecks.checkParameter(this$0, "this$0");
                NullChecks.checkParameter($binding, "$binding");
                // Both list states replace the adapter's whole list and redraw everything. Any
                // other state leaves the adapter unchanged, but it is still passed to the binding
                // below.
                if (colorsViewState instanceof ColorsViewState.ColorsViewStateList) {
                    BackgroundColorsAdapter backgroundColorsAdapter = this$0.colorsAdapter;
                    List<BackgroundColorItemViewState> list = ((ColorsViewState.ColorsViewStateList) colorsViewState).getColorViewStateList();
                    Objects.requireNonNull(backgroundColorsAdapter);
                    NullChecks.checkParameter(list, "itemViewStateList");
                    backgroundColorsAdapter.itemViewStateList.clear();
                    backgroundColorsAdapter.itemViewStateList.addAll(list);
                    backgroundColorsAdapter.notifyDataSetChanged();
                } else if (colorsViewState instanceof ColorsViewState.SearchResultViewState) {
                    BackgroundColorsAdapter backgroundColorsAdapter2 = this$0.colorsAdapter;
                    List<BackgroundColorItemViewState> list2 = ((ColorsViewState.SearchResultViewState) colorsViewState).getSearchedColorItemViewStateList();
                    Objects.requireNonNull(backgroundColorsAdapter2);
                    NullChecks.checkParameter(list2, "itemViewStateList");
                    backgroundColorsAdapter2.itemViewStateList.clear();
                    backgroundColorsAdapter2.itemViewStateList.addAll(list2);
                    backgroundColorsAdapter2.notifyDataSetChanged();
                }
                // The binding receives every state, including ones that do not touch the adapter.
                $binding.setViewModel(colorsViewState);
                $binding.executePendingBindings();
                return;
            case 1:
                ToolbarTabsBinding $binding2 = (ToolbarTabsBinding) this.owner;
                FrameSelectionFragment this$02 = (FrameSelectionFragment) this.second;
                List it = (List) t;
                NullChecks.checkParameter($binding2, "$binding");
                NullChecks.checkParameter(this$02, "this$0");
                ViewPager viewPager = $binding2.viewPager;
                Context context = this$02.requireContext();
                FragmentManager childFragmentManager = this$02.getChildFragmentManager();
                NullChecks.checkExpression(childFragmentManager, "childFragmentManager");
                NullChecks.checkExpression(it, "it");
                // Each emitted list builds a fresh pager adapter. The tabs are linked to the pager
                // after the adapter is set, so they show the new pages.
                viewPager.setAdapter(new FrameGroupPagerAdapter(context, childFragmentManager, it));
                $binding2.tabLayout.setupWithViewPager($binding2.viewPager);
                return;
            case 2:
                ActionSheetBinding same = (ActionSheetBinding) this.owner;
                TemplateCreatorFragment this$03 = (TemplateCreatorFragment) this.second;
                TemplateCreatorFragmentViewState it2 = (TemplateCreatorFragmentViewState) t;
                NullChecks.checkParameter(same, "$binding");
                NullChecks.checkParameter(this$03, "this$0");
                // The binding is updated on every emission. The share flow only runs when the
                // export result is ExportSuccess.
                same.setViewState(it2);
                same.executePendingBindings();
                ExportResult it3 = it2.exportResult;
                if (it3 instanceof ExportResult.ExportSuccess) {
                    String path = ((ExportResult.ExportSuccess) it3).filePath;
                    BindingHolder bindingHolder = this$03.settings;
                    if (bindingHolder != null) {
                        NullChecks.checkParameter(path, "filePath");
                        // In the holder, first is used as the app Context and second as the
                        // FileUriProvider that turns the exported file into a shareable Uri.
                        Uri exportUri = ((FileUriProvider) bindingHolder.second).getFileUri(new File(path));
                        Intent defaultShareIntent = new Intent();
                        defaultShareIntent.setAction("android.intent.action.SEND");
                        defaultShareIntent.putExtra("android.intent.extra.STREAM", exportUri);
                        defaultShareIntent.setType("text/*");
                        Intent chooserIntent = Intent.createChooser(defaultShareIntent, (CharSequence) null);
                        // 65536 is PackageManager.MATCH_DEFAULT_ONLY.
                        List<ResolveInfo> resolveInfos = ((Context) bindingHolder.first).getPackageManager().queryIntentActivities(chooserIntent, 65536);
                        NullChecks.checkExpression(resolveInfos, "appContext.packageManage\u2026nager.MATCH_DEFAULT_ONLY)");
                        // Each activity that can handle the chooser gets access to the Uri,
                        // because the receiving app cannot open it otherwise.
                        for (ResolveInfo it4 : resolveInfos) {
                            // 3 grants both read and write access to the URI.
                            ((Context) bindingHolder.first).grantUriPermission(it4.activityInfo.packageName, exportUri, 3);
                        }
                        NullChecks.checkExpression(chooserIntent, "chooserIntent");
                        this$03.requireActivity().startActivity(chooserIntent);
                        return;
                    }
                    // Reaching this means settings was never assigned, and the call
                    // throws.
                    NullChecks.throwUninitialized("settings");
                    throw null;
                }
                return;
            case 3:
                TemplateDownloadBinding $binding3 = (TemplateDownloadBinding) this.owner;
                TemplateDownloaderDialogFragment this$04 = (TemplateDownloaderDialogFragment) this.second;
                TemplateDownloaderDialogViewState templateDownloaderViewState = (TemplateDownloaderDialogViewState) t;
                NullChecks.checkParameter($binding3, "$binding");
                NullChecks.checkParameter(this$04, "this$0");
                $binding3.setData(templateDownloaderViewState);
                $binding3.executePendingBindings();
                // The animated setProgress(int, boolean) exists only from API 24, so older devices
                // use the plain overload. The float progress is truncated, so 42.7 shows as 42.
                if (Build.VERSION.SDK_INT >= 24) {
                    $binding3.progressBar.setProgress((int) templateDownloaderViewState.getDownloadProgress(), true);
                } else {
                    $binding3.progressBar.setProgress((int) templateDownloaderViewState.getDownloadProgress());
                }
                // Once the template download is Completed, viewCreatedSuspend runs in the view
                // lifecycle's scope. That scope runs it only while the view is at least STARTED
                // and cancels it when the view is destroyed.
                if (templateDownloaderViewState.getTemplateItemDownloadState() instanceof TemplateProjectResult.Completed) {
                    LifecycleOwner glifecycle = this$04.getViewLifecycleOwner();
                    NullChecks.checkExpression(glifecycle, "viewLifecycleOwner");
                    LifecycleOwnerKt.getLifecycleScope(glifecycle).launchWhenStarted((scope, continuation) -> ViewCreatedSuspendKt.viewCreatedSuspend(this$04, templateDownloaderViewState, continuation));
                    return;
                }
                return;
            default:
                TemplatePackDetailFragment this$05 = (TemplatePackDetailFragment) this.owner;
                TemplatePackBinding $binding4 = (TemplatePackBinding) this.second;
                TemplatePackDetailViewState templatePackDetailViewState = (TemplatePackDetailViewState) t;
                NullChecks.checkParameter(this$05, "this$0");
                NullChecks.checkParameter($binding4, "$binding");
                TemplateAdapter templateAdapter = this$05.adapter;
                List<TemplateItemViewState> list3 = templatePackDetailViewState.getTemplateItems();
                Objects.requireNonNull(templateAdapter);
                NullChecks.checkParameter(list3, "templateItemViewStateList");
                // Clears the adapter's list and refills it with the new items, then redraws all
                // rows before binding the pack header state.
                templateAdapter.getTemplateItemViewStateList().clear();
                templateAdapter.getTemplateItemViewStateList().addAll(list3);
                templateAdapter.notifyDataSetChanged();
                $binding4.setPackItem(templatePackDetailViewState);
                $binding4.executePendingBindings();
                return;
        }
    }
}
