/*
 * Generated binding for the project options dialog, which has no variables or expressions. The
 * constructor maps the layout's 15 views into slots, passes the typed ones to the superclass and
 * registers itself on the root view. The rebind cycle only clears dirtyFlags. hasPendingBindings
 * turns false after the first executeBindings and becomes true again only through invalidateAll.
 */
package app.projects.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerel.editor.evtenex.R;

public final class ProjectOptionsBindingImpl extends ProjectOptionsBinding {

    /**
     * Slot 0 is the tagged root and ids 1 to 14 fill the remaining slots, so mapBindings is given
     * 15.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding counts as pending until its first pass.
     * invalidateAll sets the value back to 1.
     */
    public long dirtyFlags = -1;

    static {
        viewIdIndexes.put(R.id.imageViewCancel, 1);
        viewIdIndexes.put(R.id.viewDivider, 2);
        viewIdIndexes.put(R.id.layoutOpenProject, 3);
        viewIdIndexes.put(R.id.backgroundOpenEditor, 4);
        viewIdIndexes.put(R.id.textViewOpenInEditor, 5);
        viewIdIndexes.put(R.id.layoutRenameProject, 6);
        viewIdIndexes.put(R.id.backgroundRenameProjectIcon, 7);
        viewIdIndexes.put(R.id.textViewRenameProject, 8);
        viewIdIndexes.put(R.id.layoutExportProject, 9);
        viewIdIndexes.put(R.id.backgroundExportProjectIcon, 10);
        viewIdIndexes.put(R.id.textViewExportProject, 11);
        viewIdIndexes.put(R.id.layoutDeleteProject, 12);
        viewIdIndexes.put(R.id.backgroundDeleteProjectIcon, 13);
        viewIdIndexes.put(R.id.textViewDeleteProject, 14);
    }

    public ProjectOptionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIdIndexes));
    }

    private ProjectOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor order, not slot order: delete icon
        // background (13), export icon background (10), open-editor background (4), rename icon
        // background (7), cancel layout (1), then the delete, export, open and rename layouts (12,
        // 9, 3, 6) and the divider (2).
        super(bindingComponent, root, (View) bindings[13], (View) bindings[10], (View) bindings[4], (View) bindings[7], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[6], (View) bindings[2]);
        AppCompatTextView textViewDeleteProject = (AppCompatTextView) bindings[14];
        AppCompatTextView textViewExportProject = (AppCompatTextView) bindings[11];
        AppCompatTextView textViewOpenInEditor = (AppCompatTextView) bindings[5];
        AppCompatTextView textViewRenameProject = (AppCompatTextView) bindings[8];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registering under R.id.dataBinding lets the binding be found again from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only clears the flags.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused by returning false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
