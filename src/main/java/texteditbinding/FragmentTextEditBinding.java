/*
 * Ties the text sheet layout to its close button, done button and field, with no data bound.
 * inflate hands the inflated view to bind, and bind returns a binding already stored on the view,
 * or checks the layout tag and builds one. The constructor maps four slots, tags the root and
 * marks itself dirty.
 */
package texteditbinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramerel.editor.evtenex.R;

/**
 * Binding of layout fragment_text_edit (the text sheet): the text field and its close and done
 * buttons. No variables.
 */
public class FragmentTextEditBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        // Layout ids and slots of the three inner views; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.doneButton, 2);
        sViewsWithIds.put(R.id.editText, 3);
    }

    public final AppCompatTextView closeButton;
    public final AppCompatTextView doneButton;
    public final AppCompatEditText editText;
    /**
     * -1 keeps bindings pending until invalidateAll sets the flags to 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentTextEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentTextEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.closeButton = (AppCompatTextView) bindings[1];
        this.doneButton = (AppCompatTextView) bindings[2];
        this.editText = (AppCompatEditText) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding on the root lets bind hand back this same instance for that view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static FragmentTextEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.fragment_text_edit, root, attachToRoot));
    }

    public static FragmentTextEditBinding bind(View view) {
        // A view bound before returns its existing binding, so repeated bind calls reuse one
        // instance.
        Object existing = view.getTag(R.id.dataBinding);
        if (existing instanceof FragmentTextEditBinding) {
            return (FragmentTextEditBinding) existing;
        }
        // Any other tag, or none at all, throws, since equals on a null tag is false.
        if (!"layout/fragment_text_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTextEditBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, because the invalidation itself is the only thing to track.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write to the views; clearing the flag is what ends
            // hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
}
