/*
 * Binds a TemplateItemViewState to a preview cell: the small preview path goes to the image, and
 * the item's pro-badge visibility goes to the frame layout. setPreviewItem ORs bit 1 into
 * dirtyFlags and invalidateAll sets bit 2. executeBindings takes the bits under the lock and, if
 * either bit is set, loads the image and sets the frame's visibility.
 */
package template.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.bramerel.editor.base_util.view.SquareLayout;
import com.bramerel.editor.evtenex.R;

import bindingutils.ImageBindingAdapters;
import template.packlist.TemplateItemViewState;

public final class TemplatePreviewBindingImpl extends TemplatePreviewBinding {
    /**
     * Only the layoutPreview view is found by id, in slot 3 of the four-slot array.
     */
    public static final SparseIntArray itemIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    /**
     * Slot 2, kept here because the base class has no field for it.
     */
    public final FrameLayout previewFrame;

    static {
        itemIds.put(R.id.layoutPreview, 3);
    }

    public TemplatePreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, itemIds));
    }

    // Takes the views mapped from the layout once, so they are looked up a single time.
    private TemplatePreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (ShapeableImageView) views[1], (ConstraintLayout) views[0]);
        SquareLayout squareLayout = (SquareLayout) views[3];
        this.previewImage.setTag((Object) null);
        this.previewFrame = (FrameLayout) views[2];
        this.previewFrame.setTag((Object) null);
        this.container.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // A setPreviewItem call that arrives after this point sets a fresh bit and is handled
            // by a later pass.
            this.dirtyFlags = 0L;
        }
        String templatePreviewUrlSmall = null;
        int proBadgeVisibility = 0;
        TemplateItemViewState templateItemViewState = this.previewItem;
        // Bit 1 from setPreviewItem or bit 2 from invalidateAll, e.g. 2 right after construction,
        // is enough to update both views.
        long changed = flags & 3;
        if (changed != 0 && templateItemViewState != null) {
            templatePreviewUrlSmall = templateItemViewState.templateItemEntity.getTemplatePreviewUrlSmall();
            // The value goes to setVisibility unchanged, so it must be a View visibility constant.
            proBadgeVisibility = templateItemViewState.getProBadgeVisibility();
        }
        if (changed != 0) {
            // The storage path is null when the item is null; it resolves as the story rows' does.
            ImageBindingAdapters.loadStorageImage(this.previewImage, templatePreviewUrlSmall);
            // With a null item the frame stays visible (0).
            this.previewFrame.setVisibility(proBadgeVisibility);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the full-rebind bit so that the next executeBindings
            // reapplies both views.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // template.binding.TemplatePreviewBinding
    public final void setPreviewItem(TemplateItemViewState previewItem) {
        this.previewItem = previewItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; the item is set only through setPreviewItem.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
