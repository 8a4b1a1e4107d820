/*
 * Reacts to a LiveData value by updating the views of one of three screens, chosen by kind. Each
 * case casts the binding, the fragment and the value to the types that screen uses, so the
 * constructor arguments must match the kind. Sticker categories rebuild the pager and tabs. A save
 * in progress disables the exit button. Export states change the Instagram label, and a ready
 * export starts a share and closes the dialog.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import androidx.activity.m_2;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import app.databinding.StickerTabsBindingBase;
import app.databinding2.SaveOptionsBinding;
import app.databinding2.TopBarBinding;
import app.exit.dialog.NavigationEvent;
import app.share2.MimeType;
import app.share2.ShareIntentRequest;
import app.share2.ShareTarget;
import result.states.ExportResult;

import com.bramerel.editor.data_sticker.datasource.local.model.StickerCategoryItemEntity;
import com.bramerel.editor.feature_sticker.StickerSelectionFragment;
import com.bramerel.editor.evtenex.R;
import com.bramerel.editor.evtenex.ui.main.exit.SaveAndExitDialog;
import com.bramerel.editor.evtenex.ui.main.share.EditorShareOptionsDialog;

import java.util.List;

/**
 * One class serves three observers. A mismatched binding, fragment or value type causes a
 * ClassCastException inside onChanged.
 */
public final class BindingObserver implements Observer {
    public final Fragment fragment;
    public final ViewDataBinding binding;
    // 0 = StickerSelectionFragment observes its sticker categories
    // 1 = SaveAndExitDialog observes its save state
    // any other value = EditorShareOptionsDialog observes its Instagram share state
    public final int kind;
    /**
     * The binding and fragment must belong to the screen that kind selects.
     */
    public BindingObserver(final ViewDataBinding binding, final Fragment fragment, final int kind) {
        this.binding = binding;
        this.fragment = fragment;
        this.kind = kind;
    }
    @Override
    public final void onChanged(final Object value) {
                // Any kind other than 0 or 1 falls through to the share-dialog branch.
                switch (kind) {
                    case 0: {
                    final StickerTabsBindingBase stickerTabsBindingBase = (StickerTabsBindingBase)binding;
        final StickerSelectionFragment stickerSelectionFragment = (StickerSelectionFragment)this.fragment;
        final StickerSelectionFragmentViewState stickerSelectionViewState = (StickerSelectionFragmentViewState)value;
        final int zeroIndex = StickerSelectionFragment.ZERO_INDEX;
        // Fails immediately if either the binding or the fragment is null.
        Intrinsics.checkNotNullParameter(stickerTabsBindingBase, "$binding");
        Intrinsics.checkNotNullParameter(stickerSelectionFragment, "this$0");
        final ViewPager viewPager = stickerTabsBindingBase.viewPager;
        final FragmentManager childFragmentManager = stickerSelectionFragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        final List<StickerCategoryItemEntity> stickerCategories = stickerSelectionViewState.getStickerCategories();
        // Builds a new adapter on every emission, replacing the old one. It uses the child
        // fragment manager, so the category pages are children of this fragment.
        viewPager.setAdapter(new StickerCategoryPagerAdapter(childFragmentManager, stickerCategories));
        // The tabs are linked again after the adapter changes, so they follow the new category
        // list.
        stickerTabsBindingBase.tabLayout.setupWithViewPager(stickerTabsBindingBase.viewPager);
        break;
    }
        case 1: {
            final TopBarBinding topBarBinding = (TopBarBinding)binding;
            final SaveAndExitDialog saveAndExitDialog = (SaveAndExitDialog)fragment;
            final NavigationEvent navigationEvent = (NavigationEvent)value;
            final int defaultState = SaveAndExitDialog.DEFAULT_STATE;
            Intrinsics.checkNotNullParameter(topBarBinding, "$binding");
            Intrinsics.checkNotNullParameter(saveAndExitDialog, "this$0");
            // Only an unfinished Save event changes the button. A finished Save or any other event
            // leaves it as it is, and it is never re-enabled here.
            if (navigationEvent instanceof NavigationEvent.Save && !((NavigationEvent.Save)navigationEvent).done) {
                topBarBinding.saveAndExitButton.setText(saveAndExitDialog.getString(R.string.dialog_action_saving));
                topBarBinding.saveAndExitButton.setEnabled(false);
            }
            break;
        }
        // Value must be an ExportResult. Any other ExportResult subtype leaves the views
        // unchanged.
        default: {
            final SaveOptionsBinding saveOptionsBinding = (SaveOptionsBinding) binding;
            final EditorShareOptionsDialog editorShareOptionsDialog = (EditorShareOptionsDialog) fragment;
            final ExportResult exportResult = (ExportResult) value;
            final int defaultState2 = EditorShareOptionsDialog.DEFAULT_STATE;
            Intrinsics.checkNotNullParameter(saveOptionsBinding, "$binding");
            Intrinsics.checkNotNullParameter(editorShareOptionsDialog, "this$0");
            // Both Pending and Ready show the share-on-Instagram label; only Preparing shows the
            // preparing label.
            if (Intrinsics.areEqual(exportResult, ExportResult.Pending.INSTANCE)) {
                saveOptionsBinding.instagramText.setText(editorShareOptionsDialog.getString(R.string.editor_share_dialog_menu_item_share_on_instagram));
            } else if (Intrinsics.areEqual(exportResult, ExportResult.Preparing.INSTANCE)) {
                saveOptionsBinding.instagramText.setText(editorShareOptionsDialog.getString(R.string.editor_share_dialog_menu_item_preparing_to_share));
            } else if (exportResult instanceof ExportResult.Ready) {
                saveOptionsBinding.instagramText.setText(editorShareOptionsDialog.getString(R.string.editor_share_dialog_menu_item_share_on_instagram));
                final String absolutePath = ((ExportResult.Ready) exportResult).getFile().getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "it.file.absolutePath");
                // Shares the exported file by its absolute path as an image aimed at Instagram.
                final ShareIntentRequest shareIntentRequest = new ShareIntentRequest(absolutePath, MimeType.IMAGE, ShareTarget.INSTAGRAM);
                final app.database.BindingHolder shareIntentProvider = editorShareOptionsDialog.shareIntentProvider;
                // shareIntentProvider must be set before the first Ready value arrives; otherwise
                // an uninitialized-property exception is thrown.
                if (shareIntentProvider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("shareIntentProvider");
                    throw null;
                }
                editorShareOptionsDialog.startActivity(shareIntentProvider.createShareIntent(shareIntentRequest));
                // Runs only after startActivity returns, so the dialog is removed once the share
                // has started.
                m_2.g(editorShareOptionsDialog).popBackStack();
            }
            break;
        }
    }
    }
}
