/*
 * Generated binding for the rename dialog that keeps the confirm action enabled only while the
 * bound state's current project name is longer than two characters. setProject and invalidateAll
 * set bits in dirtyFlags and request a rebind. executeBindings snapshots and clears those bits
 * under the lock, then updates the confirm action.
 */
package app.projects.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerel.editor.evtenex.R;

import app.projects.hilt.UpdateProjectNameDialogFragmentViewState;

public final class RenameProjectBindingImpl extends RenameProjectBinding {

    /**
     * Slot 0 is the root and slot 1 the tagged confirm text; these ids fill slots 2 to 5, six in
     * all. The view with id imageViewCancel becomes dialogLayout.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    /**
     * Value 1 means the state changed and value 2 a full invalidation. Starting at -1 leaves
     * everything pending until the first pass.
     */
    public long dirtyFlags = -1;

    static {
        viewIdIndexes.put(R.id.imageViewCancel, 2);
        viewIdIndexes.put(R.id.viewDivider, 3);
        viewIdIndexes.put(R.id.edittextUpdateName, 4);
        viewIdIndexes.put(R.id.actionCancel, 5);
    }

    public RenameProjectBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdIndexes));
    }

    private RenameProjectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[1], (AppCompatEditText) bindings[4], (ConstraintLayout) bindings[2], (View) bindings[3]);
        this.actionConfirm.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UpdateProjectNameDialogFragmentViewState updateProjectNameViewState = this.project;
        long j2 = j & 3;
        boolean z = false;
        // True only when a state is set and its name has at least 3 characters. For example, "ab"
        // leaves confirm disabled and "abc" enables it. Without a state the action is disabled.
        if (j2 != 0 && updateProjectNameViewState != null && updateProjectNameViewState.currentProjectName.length() > 2) {
            z = true;
        }
        if (j2 != 0) {
            this.actionConfirm.setEnabled(z);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 2 drops a pending value 1, yet j & 3 stays nonzero, so the state is still
            // read.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setProject(UpdateProjectNameDialogFragmentViewState updateProjectNameViewState) {
        // notifyChange tells observers of this binding, and requestRebind schedules
        // executeBindings, which reads this field.
        this.project = updateProjectNameViewState;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyChange();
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
