/*
 * Maps the text-stroke panel's views and registers itself on the root, but binds no expressions.
 * invalidateAll sets the single bit and executeBindings only clears it, so hasPendingBindings
 * returns false again after each rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.bramerel.editor.evtenex.R;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textstroke.tabviews.TextStrokeControllerColorView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textstroke.tabviews.TextStrokeControllerWidthView;

public final class TextStrokeBindingImpl extends TextStrokeBinding {

    /**
     * All of slots 1 to 6 come from ids, so only slot 0, the root, is found by its tag.
     */
    public static final SparseIntArray sViewIdIndexes;
    public long dirtyFlags;

    static {
        sViewIdIndexes = new SparseIntArray();
        sViewIdIndexes.put(R.id.imageViewCancel, 1);
        sViewIdIndexes.put(R.id.imageViewApply, 2);
        sViewIdIndexes.put(R.id.viewDivider, 3);
        sViewIdIndexes.put(R.id.tabLayoutTextStroke, 4);
        sViewIdIndexes.put(R.id.viewTextStrokeColorController, 5);
        sViewIdIndexes.put(R.id.viewTextStrokeWidthController, 6);
    }

    public TextStrokeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewIdIndexes));
    }

    // Receives the views mapped once from the layout.
    private TextStrokeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (id imageViewApply) becomes applyLayout and slot 1 (imageViewCancel) becomes
        // cancelLayout; both are cast to ConstraintLayout.
        super(bindingComponent, root,
                (ConstraintLayout) bindings[2],
                (ConstraintLayout) bindings[1],
                (TabLayout) bindings[4],
                (View) bindings[3],
                (TextStrokeControllerColorView) bindings[5],
                (TextStrokeControllerWidthView) bindings[6]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the bit under the lock keeps hasPendingBindings in step with a concurrent
        // invalidateAll.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * There are no variables, so every id is rejected.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
