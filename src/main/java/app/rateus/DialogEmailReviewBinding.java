/*
 * Binds the email-review dialog's layout: mapBindings gathers the root and four tagged views into
 * a five-slot array, with each slot set by sViewsWithIds, and the private constructor casts each
 * slot into a public field. There are no variables or observed fields, so setVariable and
 * onFieldChange refuse everything and a rebind only clears the dirty flags.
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
 * Binding of the email-review dialog: close, store-review and email buttons under the title.
 */
public class DialogEmailReviewBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Every bit starts set, so a rebind is pending until the first executeBindings; invalidateAll
     * sets it to 1 and executeBindings to 0.
     */
    public long mDirtyFlags = -1;

    public final AppCompatTextView closeButton;
    public final AppCompatTextView textViewTitle;
    public final AppCompatTextView rateButton;
    public final AppCompatTextView emailButton;

    static {
        // Slot 0 is the root LinearLayout, so the ids take slots 1 to 4, matching the array size
        // of 5 passed to mapBindings.
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.textViewTitle, 2);
        sViewsWithIds.put(R.id.rateButton, 3);
        sViewsWithIds.put(R.id.emailButton, 4);
    }

    public DialogEmailReviewBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private DialogEmailReviewBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.closeButton = (AppCompatTextView) bindings[1];
        this.textViewTitle = (AppCompatTextView) bindings[2];
        this.rateButton = (AppCompatTextView) bindings[3];
        this.emailButton = (AppCompatTextView) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        // The binding is stored in the root's R.id.dataBinding tag so that data binding can find
        // it again from the view.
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
        // Nothing is bound to the views, so a rebind only clears the flags and hasPendingBindings
        // then returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
