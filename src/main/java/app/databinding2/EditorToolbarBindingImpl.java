/*
 * Updates the undo and redo buttons from an ItemEditToolbarViewState. setEditorState stores the
 * state, sets dirty bit 1 and requests a rebind. executeBindings takes the flags and clears them
 * under the lock, reads canUndo and canRedo from the state's history selection state, and sets
 * each button's enabled flag and alpha. The other toolbar views are only mapped and exposed.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerel.editor.evtenex.R;

import history.SelectionUiState;
import app.toolbar.ItemEditToolbarViewState;

public final class EditorToolbarBindingImpl extends EditorToolbarBinding {
    /**
     * Fills slots 3 to 7 by view id; slots 0 to 2 (the root RelativeLayout, undo and redo) come
     * from binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.layoutToolbarMain, 3);
        sViewsWithIds.put(R.id.buttonBack, 4);
        sViewsWithIds.put(R.id.buttonLayers, 5);
        sViewsWithIds.put(R.id.buttonShare, 6);
        sViewsWithIds.put(R.id.viewStatusBarGap, 7);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public EditorToolbarBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, sViewsWithIds));
    }

    private EditorToolbarBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 2 goes in as redo and slot 1 as undo, matching the base constructor's order of
        // back, layers, redo, share, undo.
        super(dataBindingComponent, view, (AppCompatImageView) objArr[4], (AppCompatImageView) objArr[5], (AppCompatImageView) objArr[2], (AppCompatImageView) objArr[6], (AppCompatImageView) objArr[1], (ConstraintLayout) objArr[3], (View) objArr[7]);
        this.mDirtyFlags = -1L;
        this.buttonRedo.setTag(null);
        this.buttonUndo.setTag(null);
        ((RelativeLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setEditorState(ItemEditToolbarViewState editorState) {
        this.mEditorState = editorState;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ItemEditToolbarViewState editorState = this.mEditorState;
        boolean canRedo = false;
        float redoAlpha = 0.0f;
        long j2 = j & 3L;
        boolean canUndo;
        float undoAlpha;
        if (j2 != 0L && editorState != null) {
            SelectionUiState selectionUiState = editorState.historyViewState.selectionUi;
            canUndo = selectionUiState.canUndo;
            // Example: canUndo true and canRedo false gives undo alpha 1.0 and enabled, and redo
            // alpha 0.5 and disabled.
            undoAlpha = canUndo ? 1.0f : 0.5f;
            canRedo = selectionUiState.canRedo;
            redoAlpha = !canRedo ? 0.5f : 1.0f;
        } else {
            // With a null state both buttons end up disabled with alpha 0, which makes them fully
            // transparent.
            canUndo = false;
            undoAlpha = 0.0f;
        }
        if (j2 != 0L) {
            // Alpha is applied only when the build SDK is 11 or higher, while the enabled flags
            // are set in every case.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.buttonRedo.setAlpha(redoAlpha);
                this.buttonUndo.setAlpha(undoAlpha);
            }
            this.buttonRedo.setEnabled(canRedo);
            this.buttonUndo.setEnabled(canUndo);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted by id; the state must be set through setEditorState.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
