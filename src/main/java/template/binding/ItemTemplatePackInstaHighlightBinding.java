/*
 * Fills a highlight pack row from a TemplatePackViewState: bind sets bit 1 and invalidateAll sets
 * bit 2 of mDirtyFlags, both request a rebind, and executeBindings clears the bits under the lock
 * and writes only the pack name to the title. The show-all button and the template list are only
 * mapped into fields.
 */
package template.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.editor.evtenex.R;

import template.packlist.TemplatePackViewState;

public class ItemTemplatePackInstaHighlightBinding extends TemplateGroupBinding {
    /**
     * These are the slots of views found by layout id; the root (slot 0) and the title (slot 1)
     * come from binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.showAllButton, 2);
        sViewsWithIds.put(R.id.templateRecycler, 3);
    }

    public ItemTemplatePackInstaHighlightBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemTemplatePackInstaHighlightBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the button, the list and the title in that order, so slot 1 is
        // passed last.
        super(bindingComponent, root, (AppCompatTextView) bindings[2], (RecyclerView) bindings[3], (AppCompatTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Bit 2 lets the first pass write the title even when no pack has been bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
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
    public void bind(TemplatePackViewState templateGroup) {
        this.templateGroup = templateGroup;
        synchronized (this) {
            // The bit is ORed so a pending full invalidation survives: 2 | 1 = 3.
            mDirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are zeroed together with the read under the lock, so a bind during the
            // pass schedules another one.
            mDirtyFlags = 0;
        }
        TemplatePackViewState group = this.templateGroup;
        String name = null;
        if ((dirtyFlags & 3L) != 0 && group != null) {
            name = group.getTemplatePackName();
        }
        // With flags set and no pack, setText still runs, with a null name.
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, name);
        }
    }
}
