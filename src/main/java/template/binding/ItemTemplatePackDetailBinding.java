/*
 * Keeps a pack detail item's views in step with its TemplateItemViewState through the mDirtyFlags
 * bitmask: setPreviewItem sets bit 1 and invalidateAll sets bit 2, both request a rebind, and
 * executeBindings takes and clears the bits under the lock before it touches any view.
 */
package template.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerel.editor.base_util.view.borderimage.BorderedImageView;
import com.bramerel.editor.evtenex.R;

import template.packlist.TemplateItemViewState;

/**
 * Binds one template of the pack detail grid: the bordered preview sized to the project and the
 * pro badge, shown for a pro template to a user without a subscription.
 */
public class ItemTemplatePackDetailBinding extends TemplateThumbnailBinding {
    /**
     * Starting at -1 keeps bindings pending until the constructor's invalidateAll sets the flags
     * to 2.
     */
    public long mDirtyFlags = -1;
    public final FrameLayout proBadge;

    public ItemTemplatePackDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root container is 0, the preview is 1 and the badge is 2; with no id
        // table passed, each slot is found by its binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemTemplatePackDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (BorderedImageView) bindings[1], (ConstraintLayout) bindings[0]);
        this.proBadge = (FrameLayout) bindings[2];
        this.container.setTag(null);
        this.previewImage.setTag(null);
        this.proBadge.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending bit 1 is dropped, but mask 3 in
            // executeBindings covers both bits anyway.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPreviewItem(TemplateItemViewState previewItem) {
        this.previewItem = previewItem;
        synchronized (this) {
            // The bit is ORed so a pending full invalidation stays: 2 | 1 = 3.
            mDirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so a change made during the view
            // work asks for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TemplateItemViewState item = this.previewItem;
        // A null item skips both writes, as right after construction: flags are 2, no item is set,
        // and the views stay untouched.
        if ((dirtyFlags & 3L) != 0 && item != null) {
            this.previewImage.setData(item.buildPreviewParams(getRoot().getContext()));
            this.proBadge.setVisibility(item.getProBadgeVisibility());
        }
    }
}
