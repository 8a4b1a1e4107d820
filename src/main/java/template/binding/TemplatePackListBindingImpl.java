/*
 * Binding for the template list with nothing to bind. executeBindings only clears the dirty flags,
 * so every rebind request does no view work. The RecyclerView is found through itemIds, and the
 * root's tag is cleared once it has been mapped.
 */
package template.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.editor.evtenex.R;

public final class TemplatePackListBindingImpl extends TemplatePackListBinding {
    public static final SparseIntArray itemIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // The list's id maps to slot 1 of the two-slot array; slot 0 is the root layout.
        itemIds.put(R.id.recyclerViewTemplatePackList, 1);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        // No state is read, so clearing the bits is all that a rebind does.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public TemplatePackListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, itemIds));
    }

    // Takes the views mapped from the layout once, so they are looked up a single time.
    private TemplatePackListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (RecyclerView) views[1]);
        ((ConstraintLayout) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the full-rebind bit, so hasPendingBindings reports true until the next
            // executeBindings.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // template.binding.TemplatePackListBinding
    public final void bindItems() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, because the layout binds none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
