/*
 * Binds one font preview row from a FontItemViewState. setFontItem stores the state, marks it
 * dirty and requests a rebind. executeBindings later snapshots and clears the flags, derives
 * spinner visibility, preview alpha, image URI and name visibility, and pushes them to the views.
 * invalidateAll forces the same pass.
 */
package app.databinding4;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.NoWhenBranchMatchedException;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.bramerel.editor.evtenex.R;

import bindingutils.ImageBindingAdapters;
import app.font.picker.FontItemViewState;
import app.fonts2.FontLoadState;

public final class ItemFontPreviewBindingImpl extends ItemFontPreviewBinding {

    public final CircularProgressIndicator progressIndicator;
    /**
     * Value 1 marks a new fontItem and value 2 a full invalidation; 0 means nothing is pending.
     */
    public long dirtyFlags = -1L;

    public ItemFontPreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No id map is given, so the four slots come from binding tags: root at 0, preview image
        // at 1, progress indicator at 2, name text at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemFontPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[3]);
        this.previewImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressIndicator = (CircularProgressIndicator) bindings[2];
        this.progressIndicator.setTag(null);
        this.fontName.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String previewUri;
        int loadProgressIndicatorVisibility;
        int fontNameVisibility;
        float fontPreviewAlpha;
        long pendingFlags;
        synchronized (this) {
            pendingFlags = this.dirtyFlags;
            // Read and reset under the lock so that a concurrent setFontItem lands in the next
            // pass.
            this.dirtyFlags = 0L;
        }
        FontItemViewState fontItemViewState = this.fontItem;
        boolean isFontLoading = false;
        int progressVisibility = 0;
        // Either bit triggers a full recompute; for example, setFontItem alone gives 1 & 3 = 1,
        // and invalidateAll alone gives 2 & 3 = 2.
        long changedFlags = pendingFlags & 3L;
        if (changedFlags != 0L && fontItemViewState != null) {
            boolean isLoading = false;
            FontLoadState loadState = fontItemViewState.fontLoadResult;
            // Started and Loading show the spinner (0, View.VISIBLE); any other state hides it
            // with 8, View.GONE.
            boolean inProgress = loadState instanceof FontLoadState.Started || loadState instanceof FontLoadState.Loading;
            if (inProgress) {
                isLoading = true;
            }
            if (isLoading) {
                loadProgressIndicatorVisibility = 0;
            } else if (!isLoading) {
                loadProgressIndicatorVisibility = 8;
            } else {
                throw new NoWhenBranchMatchedException();
            }
            boolean isSelected = fontItemViewState.isSelected;
            if (isSelected) {
                fontPreviewAlpha = 1.0f;
            } else if (!isSelected) {
                fontPreviewAlpha = 0.5f;
            } else {
                throw new NoWhenBranchMatchedException();
            }
            String fontPreviewUri = fontItemViewState.fontItemEntity.getFontPreviewUri();
            boolean isPro = fontItemViewState.fontItemEntity.isPro();
            // The name text is shown only for a pro font when the user is not subscribed; for
            // example, isPro true and isUserSubscribed false give visibility 0.
            if (isPro && !fontItemViewState.isUserSubscribed) {
                isFontLoading = true;
            }
            if (isFontLoading) {
                fontNameVisibility = 0;
            } else if (!isFontLoading) {
                fontNameVisibility = 8;
            } else {
                throw new NoWhenBranchMatchedException();
            }
            previewUri = fontPreviewUri;
            progressVisibility = loadProgressIndicatorVisibility;
        } else {
            // Also reached with changed flags and a null fontItem: the preview turns fully
            // transparent, its image is loaded with a null URI, and the spinner and name stay
            // visible.
            fontNameVisibility = 0;
            fontPreviewAlpha = 0.0f;
            previewUri = null;
        }
        if (changedFlags != 0L) {
            // setAlpha on views needs API level 11, hence the check.
            if (getBuildSdkInt() >= 11) {
                this.previewImage.setAlpha(fontPreviewAlpha);
            }
            ImageBindingAdapters.loadImage(this.previewImage, previewUri);
            this.progressIndicator.setVisibility(progressVisibility);
            this.fontName.setVisibility(fontNameVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR drops a pending bit 1, but the mask of 3 still recomputes
            // everything.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setFontItem(FontItemViewState fontItem) {
        this.fontItem = fontItem;
        synchronized (this) {
            // OR keeps a pending invalidation bit while adding the item bit.
            this.dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
