/*
 * Concrete binding for the shape stroke panel. It maps seven slots by id, passes them to
 * ShapeStrokeBinding, registers on the root and marks itself dirty. No expressions are bound, so
 * executeBindings only clears the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.bramerel.editor.evtenex.R;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapestroke.tabviews.ShapeStrokeColorControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapestroke.tabviews.ShapeStrokeWidthControllerView;

public final class ShapeStrokeDetailBinding extends ShapeStrokeBinding {

    /**
     * Slot 0 is the root; the ids fill slots 1 to 6.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageViewCancel, 1);
        sViewsWithIds.put(R.id.imageViewApply, 2);
        sViewsWithIds.put(R.id.viewDivider, 3);
        sViewsWithIds.put(R.id.tabLayoutShapeStroke, 4);
        sViewsWithIds.put(R.id.viewShapeStrokeWidthController, 5);
        sViewsWithIds.put(R.id.viewShapeStrokeColorController, 6);
    }
    public long mDirtyFlags = -1L;

    public ShapeStrokeDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ShapeStrokeDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // leftLayout receives slot 2 (imageViewApply) and rightLayout receives slot 1
        // (imageViewCancel). The color controller comes from slot 6 and the width controller from
        // slot 5, the reverse of their id order, so each cast must follow the slot number rather
        // than the parameter position.
        super(bindingComponent, root, (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (TabLayout) bindings[4]
            , (View) bindings[3]
            , (ShapeStrokeColorControllerView) bindings[6]
            , (ShapeStrokeWidthControllerView) bindings[5]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be found from the view
        // later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // True from invalidateAll until the next executeBindings clears the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
