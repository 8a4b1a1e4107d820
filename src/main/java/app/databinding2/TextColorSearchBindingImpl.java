/*
 * Binds the text color search panel to ShapeListBinding and drives two views from the list state.
 * setShapeListState stores the state, sets dirty bit 1 and requests a rebind, while invalidateAll
 * sets bit 2. executeBindings copies and clears the bits under the lock, then shows the clear
 * button for any search result and the empty message only for a search result with no items. The
 * other views are found once and not bound.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.editor.evtenex.R;

import textcolor.TextColorViewState;

public final class TextColorSearchBindingImpl extends ShapeListBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.imageViewCancel, 3);
        viewIds.put(R.id.imageViewApply, 4);
        viewIds.put(R.id.viewDivider, 5);
        viewIds.put(R.id.viewBackgroundSearchColor, 6);
        viewIds.put(R.id.editTextSearchColor, 7);
        // Slots 1 and 2, the image view and the empty message, are not in this map; they are found
        // through their binding tags, and slot 0 is the root.
        viewIds.put(R.id.recyclerViewTextColorList, 8);
    }

    public long mDirtyFlags = -1L;

    public final AppCompatTextView emptyMessage;

    public TextColorSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    private TextColorSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatEditText) bindings[7], (ConstraintLayout) bindings[4],
                (ConstraintLayout) bindings[3], (AppCompatImageView) bindings[1], (RecyclerView) bindings[8],
                (View) bindings[6], (View) bindings[5]);
        this.clearButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Held in this class rather than the superclass, so only this binding's executeBindings
        // changes the empty message.
        this.emptyMessage = (AppCompatTextView) bindings[2];
        this.emptyMessage.setTag(null);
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
        TextColorViewState shapeListStateValue = mShapeListState;
        // Zero is View.VISIBLE, so with a null state both the clear button and the empty message
        // are visible.
        int clearButtonVisibility = 0;
        int emptyMessageVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0 && shapeListStateValue != null) {
            boolean shapeListStateIsSearchResult =
                    shapeListStateValue instanceof TextColorViewState.SearchResultViewState;
            // For example, a search result with three items gives clear button VISIBLE and message
            // GONE; with no items both are VISIBLE; any other state type gives both GONE.
            clearButtonVisibility = shapeListStateIsSearchResult ? View.VISIBLE : View.GONE;
            // the empty message only shows for a search without results
            emptyMessageVisibility = shapeListStateIsSearchResult
                    && ((TextColorViewState.SearchResultViewState) shapeListStateValue).items.isEmpty()
                    ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.clearButton.setVisibility(clearButtonVisibility);
            this.emptyMessage.setVisibility(emptyMessageVisibility);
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
    public final void setShapeListState(TextColorViewState shapeListState) {
        mShapeListState = shapeListState;
        synchronized (this) {
            // OR-ing keeps a pending bit 2, so a full invalidation and a state change are applied
            // in one pass.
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
