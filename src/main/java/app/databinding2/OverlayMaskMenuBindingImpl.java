/*
 * Turns an inflated overlay-mask menu into its binding. mapBindings fills fourteen slots by id,
 * and the private constructor casts each slot and passes eleven of them to the superclass. It then
 * tags the root and schedules a first rebind. The binding takes no variables and executeBindings
 * updates no views, so dirtyFlags, read and written under the instance lock, only records whether
 * a rebind is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerel.editor.evtenex.R;

public final class OverlayMaskMenuBindingImpl extends OverlayMaskMenuBinding {

    /**
     * Gives the slot number for each id. Slot 0 belongs to the root layout.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.imageViewCancel, 1);
        VIEW_IDS.put(R.id.textViewOverlayMasksTitle, 2);
        VIEW_IDS.put(R.id.imageViewApply, 3);
        VIEW_IDS.put(R.id.viewDivider, 4);
        VIEW_IDS.put(R.id.linearLayoutOverlayMasks, 5);
        VIEW_IDS.put(R.id.viewDivider2, 6);
        VIEW_IDS.put(R.id.scrollViewOverlayMaskDetailMenu, 7);
        VIEW_IDS.put(R.id.layoutReplaceImage, 8);
        VIEW_IDS.put(R.id.layoutFilters, 9);
        VIEW_IDS.put(R.id.layoutAdjust, 10);
        VIEW_IDS.put(R.id.layoutFlip, 11);
        VIEW_IDS.put(R.id.layoutOpacity, 12);
        VIEW_IDS.put(R.id.layoutNudge, 13);
    }

    /**
     * Begins as all ones; the constructor's invalidateAll overwrites it with 1.
     */
    public long dirtyFlags = -1L;

    public OverlayMaskMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 equals the root slot plus the thirteen entries above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, VIEW_IDS));
    }

    private OverlayMaskMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to field: 3 (imageViewApply) becomes leftLayout and 1 (imageViewCancel) becomes
        // rightLayout. Then 10 is adjust, 9 filters, 11 flip, 13 nudge, 12 opacity, 8 replace
        // image and 5 overlay masks. Slots 4 and 6 are the two dividers.
        super(bindingComponent, root,
                (ConstraintLayout) bindings[3],
                (ConstraintLayout) bindings[1],
                (LinearLayout) bindings[10],
                (LinearLayout) bindings[9],
                (LinearLayout) bindings[11],
                (LinearLayout) bindings[13],
                (LinearLayout) bindings[12],
                (LinearLayout) bindings[8],
                (LinearLayout) bindings[5],
                (View) bindings[4],
                (View) bindings[6]);
        // Views without a field of their own are still type-checked.
        HorizontalScrollView detailMenuScrollView = (HorizontalScrollView) bindings[7];
        // A view of another type in slot 7 or slot 2 throws ClassCastException here, during
        // construction.
        AppCompatTextView titleText = (AppCompatTextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole update here.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting 1 and requesting a rebind makes hasPendingBindings return true until
            // executeBindings clears the flags.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
