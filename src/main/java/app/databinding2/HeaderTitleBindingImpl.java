/*
 * Shows a group header's title. setHeaderItem stores the item, sets dirty bit 1 and requests a
 * rebind, while invalidateAll sets bit 2. When either bit is set, executeBindings reads the item's
 * string resource through the root's context and writes it to the title view.
 */
package app.databinding2;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bramerel.editor.evtenex.R;

import textcolor.TextColorItem;

public final class HeaderTitleBindingImpl extends HeaderItemBinding2 {

    public long mDirtyFlags = -1L;

    public final AppCompatTextView textviewHeaderTitle;

    public HeaderTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots and no ID map: slot 0 is the root layout and slot 1 the title view, both found
        // by their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private HeaderTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textviewHeaderTitle = (AppCompatTextView) bindings[1];
        this.textviewHeaderTitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
            TextColorItem.GroupTitleItem headerItemValue = headerItem;
            String textviewHeaderTitleAndroidStringResContext = null;
            // Looks up headerTitleRes only when an item is set; getString throws
            // Resources.NotFoundException for an ID that has no string.
            if ((dirtyFlags & 0x3L) != 0 && headerItemValue != null) {
                Context context = getRoot().getContext();
                textviewHeaderTitleAndroidStringResContext = context.getResources().getString(headerItemValue.headerTitleRes);
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // With a null item the text is set to null, so reusing the binding for an empty
                // row clears the old title.
                TextViewBindingAdapter.setText(this.textviewHeaderTitle, textviewHeaderTitleAndroidStringResContext);
            }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setHeaderItem(TextColorItem.GroupTitleItem headerItem) {
        this.headerItem = headerItem;
        synchronized (this) {
            // OR-ing keeps bit 2 if a full invalidation is still pending, so both causes are
            // handled in the same pass.
            mDirtyFlags |= 1L;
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
