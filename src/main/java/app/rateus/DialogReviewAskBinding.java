/*
 * Binds the review question: mapBindings returns five slots, with the root LinearLayout at 0 and
 * the close, title, yes and no views at the slots sViewsWithIds assigns, and the private
 * constructor casts those slots into its fields. The binding has no variables and observes no
 * fields, so setVariable and onFieldChange return false and a rebind only clears mDirtyFlags.
 */
package app.rateus;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bramerel.editor.evtenex.R;

/**
 * Binding of the review question: a close button, the question, and the yes and no answers.
 */
public class DialogReviewAskBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits start set so that a binding is pending from creation; invalidateAll sets 1 and
     * executeBindings sets 0.
     */
    public long mDirtyFlags = -1;

    public final AppCompatTextView closeButton;
    public final AppCompatTextView textViewTitle;
    public final AppCompatTextView positiveButton;
    public final AppCompatTextView negativeButton;

    static {
        // Slots 1 to 4 are taken because slot 0 holds the root, which is why the array size passed
        // to mapBindings is 5.
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.textViewTitle, 2);
        sViewsWithIds.put(R.id.positiveButton, 3);
        sViewsWithIds.put(R.id.negativeButton, 4);
    }

    public DialogReviewAskBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private DialogReviewAskBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.closeButton = (AppCompatTextView) bindings[1];
        this.textViewTitle = (AppCompatTextView) bindings[2];
        this.positiveButton = (AppCompatTextView) bindings[3];
        this.negativeButton = (AppCompatTextView) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        // The root's R.id.dataBinding tag points back at this binding so that it can be found from
        // the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing in this layout is bound, so clearing the flags is all the rebind does.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
