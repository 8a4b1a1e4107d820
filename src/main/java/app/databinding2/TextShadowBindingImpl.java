/*
 * Creates the text-shadow binding. mapBindings sorts seven views into slots by id, and the private
 * constructor casts six of them into the superclass fields and clears the root layout's tag. It
 * then registers itself on the root and schedules a rebind. It has no variables, and
 * executeBindings only clears dirtyFlags. The flags therefore serve only to report pending work
 * through hasPendingBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.bramerel.editor.evtenex.R;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textshadow.tabviews.TextShadowControllerColorView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textshadow.tabviews.TextShadowControllerPositionView;

public final class TextShadowBindingImpl extends TextShadowBinding {

    /**
     * Slot 0 holds the root, so the six ids use slots 1 to 6.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.imageViewCancel, 1);
        VIEW_IDS.put(R.id.imageViewApply, 2);
        VIEW_IDS.put(R.id.viewDivider, 3);
        VIEW_IDS.put(R.id.tabLayoutTextShadow, 4);
        VIEW_IDS.put(R.id.viewTextShadowColorController, 5);
        VIEW_IDS.put(R.id.viewTextShadowPositionController, 6);
    }

    /**
     * Begins as all ones; invalidateAll in the constructor overwrites it with 1.
     */
    public long dirtyFlags = -1L;

    public TextShadowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root and six ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private TextShadowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (imageViewApply) goes to leftLayout and slot 1 (imageViewCancel) to rightLayout.
        // The tab layout comes from slot 4, the divider from 3, and the color and position
        // controllers from 5 and 6. A view of another type in any slot throws ClassCastException
        // here.
        super(bindingComponent, root,
                (ConstraintLayout) bindings[2],
                (ConstraintLayout) bindings[1],
                (TabLayout) bindings[4],
                (View) bindings[3],
                (TextShadowControllerColorView) bindings[5],
                (TextShadowControllerPositionView) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stored under the dataBinding key so the binding can be found again from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are swapped to zero under the lock; nothing else is bound.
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
            // 1 is simply a nonzero marker of pending work.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
