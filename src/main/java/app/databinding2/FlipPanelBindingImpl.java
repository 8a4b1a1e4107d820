/*
 * Builds a flip-panel binding from an inflated view tree. The public constructor collects the
 * views into an array by slot, and the private one casts each slot and hands the five kept views
 * to the superclass. It then registers itself on the root view and schedules a first rebind
 * through invalidateAll. Its only state is dirtyFlags, guarded by the instance lock:
 * executeBindings and hasPendingBindings read it, and invalidateAll sets it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerel.editor.evtenex.R;

public final class FlipPanelBindingImpl extends FlipPanelBinding {

    /**
     * Maps each layout view id to its slot in the array built by mapBindings. Slot 0 holds the
     * root layout, which is cast and has its tag cleared in the constructor, so the ids start at
     * 1.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.imageViewCancel, 1);
        VIEW_IDS.put(R.id.imageViewApply, 2);
        VIEW_IDS.put(R.id.viewDivider, 3);
        VIEW_IDS.put(R.id.layoutFlipVertical, 4);
        VIEW_IDS.put(R.id.iconFlipVertical, 5);
        VIEW_IDS.put(R.id.textViewFlipVertical, 6);
        VIEW_IDS.put(R.id.layoutFlipHorizontal, 7);
        VIEW_IDS.put(R.id.iconFlipHorizontal, 8);
        VIEW_IDS.put(R.id.textViewFlipHorizontal, 9);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 1
     * before any binding runs.
     */
    public long dirtyFlags = -1L;

    public FlipPanelBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 is the size of the slot array: the root plus the nine ids in VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEW_IDS));
    }

    private FlipPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // leftLayout gets slot 2 (imageViewApply) and rightLayout gets slot 1 (imageViewCancel).
        // The horizontal and vertical flip layouts come from slots 7 and 4, and the divider from
        // slot 3.
        super(bindingComponent, root,
                (ConstraintLayout) bindings[2],
                (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[7],
                (ConstraintLayout) bindings[4],
                (View) bindings[3]);
        // Views without a field of their own are still type-checked.
        AppCompatImageView iconFlipHorizontal = (AppCompatImageView) bindings[8];
        AppCompatImageView iconFlipVertical = (AppCompatImageView) bindings[5];
        AppCompatTextView textViewFlipHorizontal = (AppCompatTextView) bindings[9];
        AppCompatTextView textViewFlipVertical = (AppCompatTextView) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding under the dataBinding key so DataBindingUtil.getBinding on the root
        // finds it later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Taking and clearing the flags under the lock is all this method does. No view is
        // updated, so a call only makes hasPendingBindings report false.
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
            dirtyFlags = 1L;
        }
        // requestRebind runs after the synchronized block, so scheduling the rebind does not hold
        // this binding's monitor.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, so this binding takes no data.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
