/*
 * Shows the title of a StrokeListItem.GroupTitle in a text view. setItem stores the item and
 * raises dirty bit 0x1, and invalidateAll raises 0x2. On either bit, executeBindings resolves the
 * item's headerTitleRes to a string through the root view's resources and sets it on headerTitle.
 */
package app.databinding2;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import color.state.StrokeListItem;
import com.bramerel.editor.evtenex.R;

public final class HeaderTitleBinding extends HeaderBinding2 {

    public long mDirtyFlags = -1L;
    public final AppCompatTextView headerTitle;

    public HeaderTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots and no id table: slot 0 is the root, and slot 1 is the title view, found by
        // its binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private HeaderTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.headerTitle = (AppCompatTextView) bindings[1];
        this.headerTitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String headerTitleString = null;
        StrokeListItem.GroupTitle item = this.item;

        // The mask 0x3 covers both bits. For example, after setItem alone the flags are 0x1; 0x1 &
        // 0x3 = 0x1, so the text is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item, headerTitleString stays null and the text view is given null
                // text.
                if (item != null) {
                    // resolve the title resource with the root view's context
                    Context context = getRoot().getContext();
                    headerTitleString = context.getResources().getString(item.headerTitleRes);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.headerTitle, headerTitleString);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1, but 0x2 triggers the same
                // work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

        @Override
    public void setItem(StrokeListItem.GroupTitle item) {
        // The field is written before the flag is raised under the lock, so a pass that sees the
        // flag also sees the new item.
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyChange tells observers of this binding that its properties changed, before a
        // rebind is scheduled.
        notifyChange();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so item can only be set through setItem.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
