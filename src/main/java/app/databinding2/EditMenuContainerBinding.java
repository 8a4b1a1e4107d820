/*
 * Binds a container layout that includes two child layouts, one bound as ToolsMenuBinding and the
 * other as EditMenuDetailBinding. Invalidation, pending checks and execution are all forwarded to
 * both children. The constructor maps three slots using the include table, links each child as a
 * contained binding, then invalidates itself and both children. executeBindings clears its own
 * flags and runs each child's bindings.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bramerel.editor.evtenex.R;

public final class EditMenuContainerBinding extends EditMenuHostBinding {

    /**
     * Slot 0, the root, holds two includes: include_edit_menu_main lands in slot 1 and
     * include_edit_menu_detail in slot 2. The name, index and layout id arrays must stay
     * index-aligned.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.layouts[0] = new String[] {"include_edit_menu_main", "include_edit_menu_detail"};
        sIncludes.indexes[0] = new int[] {1, 2};
        sIncludes.layoutIds[0] = new int[] {R.layout.include_edit_menu_main, R.layout.include_edit_menu_detail};
    }
    public long mDirtyFlags = -1L;

    public EditMenuContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
    }
    private EditMenuContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes layoutDetailMenu (EditMenuDetailBinding) and slot 1 becomes layoutMainMenu
        // (ToolsMenuBinding). Each cast must match the type of the included layout's binding.
        super(bindingComponent, root
            , (EditMenuDetailBinding) bindings[2]
            , (ToolsMenuBinding) bindings[1]
            );
        // Skipped when the include was not found in the inflated tree. Otherwise the child is
        // registered with this binding as its containing binding.
        if (this.layoutDetailMenu != null) {
            setContainedBinding(this.layoutDetailMenu);
        }
        if (this.layoutMainMenu != null) {
            setContainedBinding(this.layoutMainMenu);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The children are handled after the parent flag is cleared, layoutMainMenu first, then
        // layoutDetailMenu.
        executeBindingsOn(layoutMainMenu);
        executeBindingsOn(layoutDetailMenu);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Both children are dereferenced here, so they must be non-null by the time this is
        // called.
        if (layoutMainMenu.hasPendingBindings()) {
            return true;
        }
        if (layoutDetailMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the container as pending; the children are invalidated
                // separately below.
                mDirtyFlags = 0x8L;
        }
        layoutMainMenu.invalidateAll();
        layoutDetailMenu.invalidateAll();
        requestRebind();
    }

    /**
     * Does nothing; no menu state is refreshed here.
     */
    @Override
    public void refreshMenus() {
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
