/*
 * Binds a TemplateCreatorFragmentViewState to the layout's single Button, enabling the button only
 * while the state has a non-null project. Setting the state or invalidating sets bits in
 * dirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * instance lock, then applies them to the button. The variable is fed in only through
 * setViewState.
 */
package app.evtenex.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerel.editor.evtenex.R;

import app.template.convert.TemplateCreatorFragmentViewState;

public final class ActionSheetBindingImpl extends ActionSheetBinding {

    /**
     * Bit 1 means viewState changed and bit 2 means a full invalidate; mask 3 in executeBindings
     * tests for either one.
     */
    public long dirtyFlags;

    public ActionSheetBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings collects two views: index 0 is the root ConstraintLayout and index 1 is the
        // Button, matching the casts in the next constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2,
            null, null));
    }

    private ActionSheetBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (Button) bindings[1]);
        dirtyFlags = -1L;
        this.button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view, so a later lookup of that view's binding
        // returns this object.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final TemplateCreatorFragmentViewState viewState = this.viewState;
        boolean viewStateProjectNotNull = false;

        // Example: a state whose project is null yields false, so the button is disabled; a null
        // state also leaves it false and disables the button.
        if ((dirtyFlags & 3L) != 0) {
            if (viewState != null) {
                viewStateProjectNotNull =
                        (viewState.project != null) ? true : false;
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            this.button.setEnabled(viewStateProjectNotNull);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setViewState(TemplateCreatorFragmentViewState viewState) {
        this.viewState = viewState;
        synchronized (this) {
            dirtyFlags |= 1L;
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
