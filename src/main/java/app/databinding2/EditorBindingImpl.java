/*
 * Applies a visibility state to the editor's loading layout. setState stores the state and sets
 * bit 2, and invalidateAll sets bit 4. executeBindings takes both bits under the lock and, when
 * either is set, copies the state's visibility onto loadingLayout. The other mapped views are only
 * handed to the superclass, and clearListeners does nothing.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ViewVisibilityState;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.bramerel.editor.evtenex.R;
import com.bramerel.editor.evtenex.ui.main.editor.canvas.EditorView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.main.MainBottomControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.toolbar.ItemEditToolbarView;

public final class EditorBindingImpl extends EditorBinding {

    /**
     * Maps layout ids that carry no binding tag to their slot in the mapped views array; slots 0
     * and 1 are the tagged root and loading layout.
     */
    public static final SparseIntArray sViewIdIndexes;
    public long dirtyFlags;

    static {
        sViewIdIndexes = new SparseIntArray();
        sViewIdIndexes.put(R.id.viewItemEditToolbar, 2);
        sViewIdIndexes.put(R.id.editorView, 3);
        sViewIdIndexes.put(R.id.mainBottomControllerView, 4);
        sViewIdIndexes.put(R.id.progressBarLoading, 5);
        sViewIdIndexes.put(R.id.textViewLoading, 6);
    }

    public EditorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the root, 1 the loading layout, and 2 to 6 the ids listed in
        // sViewIdIndexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewIdIndexes));
    }

    // Receives the views mapped once from the layout.
    private EditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (EditorView) bindings[3],
                (ConstraintLayout) bindings[1],
                (MainBottomControllerView) bindings[4],
                (ItemEditToolbarView) bindings[2]);
        // mapped loading views that are not kept as fields
        CircularProgressIndicator progressIndicator = (CircularProgressIndicator) bindings[5];
        // The progress indicator and loading text are cast from their slots but are kept only as
        // locals.
        AppCompatTextView loadingText = (AppCompatTextView) bindings[6];
        this.dirtyFlags = -1L;
        // Clears the tags that mapping used to find the tagged views.
        this.loadingLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full rebind; setState uses bit 2, and executeBindings tests both
            // together with mask 6.
            this.dirtyFlags = 4;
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
    public final void setState(ViewVisibilityState value) {
        this.state = value;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }

        ViewVisibilityState state = this.state;
        int visibility = 0;

        // A null state leaves the visibility at 0, so the loading layout shows. For example,
        // setState(null) gives dirty 2, 2 & 6 is nonzero, and 0 is applied.
        if ((dirty & 6) != 0 && state != null) {
            visibility = state.getVisibility();
        }
        if ((dirty & 6) != 0) {
            this.loadingLayout.setVisibility(visibility);
        }
    }

    /**
     * This binding registers no listeners, so there is nothing to release.
     */
    @Override
    public final void clearListeners() {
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
