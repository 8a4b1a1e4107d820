/*
 * Data binding for the crop controls layout. mapBindings fills a 23-slot array of views from the
 * id table, and the constructor passes those slots to the superclass. It then clears the view
 * tags, registers the binding on the root and marks it dirty. executeBindings reads and resets
 * dirtyFlags under the lock, and while bit 0 is set it applies the same thumb drawable to the five
 * seek bars. The binding has no variables and no observed fields, so only invalidateAll or
 * construction ever marks it dirty.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import app.databinding3.BindingAdapters;

public final class CropControlsBindingImpl extends CropControlsBinding {

    /**
     * Covers indexes 6 to 22. Slot 0 (the root layout) and slots 1 to 5 (the seek bars) are not
     * listed here.
     */
    public static final SparseIntArray viewIdToIndex;

    /**
     * Bit 0 means the seek bar thumbs must be set again. The constructor sets every bit with -1.
     */
    public long dirtyFlags;

    // View ids mapped to their index in the bindings array
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(com.bramerel.editor.evtenex.R.id.imageViewCancel, 6);
        viewIdToIndex.put(com.bramerel.editor.evtenex.R.id.imageViewApply, 7);
        viewIdToIndex.put(com.bramerel.editor.evtenex.R.id.viewDivider, 8);
        viewIdToIndex.put(com.bramerel.editor.evtenex.R.id.tabLayoutCropController, 9);
        viewIdToIndex.put(com.bramerel.editor.evtenex.R.id.layoutCropTypeSelection, 10);
        viewIdToIndex.put(com.bramerel.editor.evtenex.R.id.layoutCropFree, 11);
        viewIdToIndex.put(com.bramerel.editor.evtenex.R.id.imageViewCropCustom, 12);
        viewIdToIndex.put(com.bramerel.editor.evtenex.R.id.textViewCropCustom, 13);
        viewIdToIndex.put(com.bramerel.editor.evtenex.R.id.layoutCropCircle, 14);
        viewIdToIndex.put(com.bramerel.editor.evtenex.R.id.imageViewCropCircle, 15);
        viewIdToIndex.put(com.bramerel.editor.evtenex.R.id.textViewCropCircle, 16);
        viewIdToIndex.put(com.bramerel.editor.evtenex.R.id.layoutCropCornersSelection, 17);
        viewIdToIndex.put(com.bramerel.editor.evtenex.R.id.textViewAllCorners, 18);
        viewIdToIndex.put(com.bramerel.editor.evtenex.R.id.textViewTopLeft, 19);
        viewIdToIndex.put(com.bramerel.editor.evtenex.R.id.textViewTopRight, 20);
        viewIdToIndex.put(com.bramerel.editor.evtenex.R.id.textViewBottomLeft, 21);
        viewIdToIndex.put(com.bramerel.editor.evtenex.R.id.textViewBottomRight, 22);
    }

    public CropControlsBindingImpl (DataBindingComponent bindingComponent, View root) {
        // The array size of 23 must stay one above the largest index in the table, which is 22.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, viewIdToIndex));
    }

    private CropControlsBindingImpl (DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type of the superclass parameter in the same position. For
        // example, slot 9, mapped from tabLayoutCropController, is passed as the TabLayout
        // argument, and slots 1 to 5 fill the seek bar fields.
        super(bindingComponent, root, (ConstraintLayout) bindings[7],
                (ConstraintLayout) bindings[6], (AppCompatImageView) bindings[15], (AppCompatImageView) bindings[12],
                (ConstraintLayout) bindings[14], (ScrollView) bindings[17], (ConstraintLayout) bindings[11],
                (ConstraintLayout) bindings[10], (AppCompatSeekBar) bindings[1], (AppCompatSeekBar) bindings[5],
                (AppCompatSeekBar) bindings[4], (AppCompatSeekBar) bindings[2], (AppCompatSeekBar) bindings[3],
                (TabLayout) bindings[9], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[13],
                (View) bindings[8]);
        // Everything is dirty until the first executeBindings; invalidateAll then narrows this to
        // 1.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.strokeSeekBar.setTag(null);
        this.spacingSeekBar.setTag(null);
        this.alphaSeekBar.setTag(null);
        this.sizeSeekBar.setTag(null);
        this.topRightSeekBar.setTag(null);
        // Stores this binding on the root under the dataBinding id, so the binding can be looked
        // up from the view.
        root.setTag(com.bramerel.editor.evtenex.R.id.dataBinding, this);
        // Schedules the first executeBindings pass that sets the thumbs.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True from construction or an invalidateAll call until executeBindings resets the flags
        // to 0.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags instead of OR-ing them; bit 0 is the only bit ever read.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    // Executes pending data bindings
    @Override
    public final void executeBindings() {
        // The flags are copied and reset under the lock, so an invalidateAll during binding sets
        // them again and causes another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // After invalidateAll the flags are 1, and 1 & 1 is non-zero, so the thumbs are applied. A
        // second call finds 0 and does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapters.setSeekBarThumb(this.strokeSeekBar, com.bramerel.editor.evtenex.R.drawable.ic_thumb_drawable);
            BindingAdapters.setSeekBarThumb(this.spacingSeekBar, com.bramerel.editor.evtenex.R.drawable.ic_thumb_drawable);
            BindingAdapters.setSeekBarThumb(this.alphaSeekBar, com.bramerel.editor.evtenex.R.drawable.ic_thumb_drawable);
            BindingAdapters.setSeekBarThumb(this.sizeSeekBar, com.bramerel.editor.evtenex.R.drawable.ic_thumb_drawable);
            BindingAdapters.setSeekBarThumb(this.topRightSeekBar, com.bramerel.editor.evtenex.R.drawable.ic_thumb_drawable);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never make the binding dirty.
        return false;
    }
}
