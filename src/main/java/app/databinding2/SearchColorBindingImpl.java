/*
 * Shows or hides parts of the colour-search panel according to a ColorViewState. setState stores
 * the state and sets bit 1, and invalidateAll sets bit 2. executeBindings clears both bits under
 * the lock. It then makes imageView visible only for a search-result state, and emptyText visible
 * only when that result's list is empty.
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

import color.state.ColorViewState;

import com.bramerel.editor.evtenex.R;

public final class SearchColorBindingImpl extends SearchColorBinding {

    /**
     * Ids for slots 3 to 5; slots 0 to 2 are the tagged root, image view and empty text.
     */
    public static final SparseIntArray sViewIdIndexes;
    public long dirtyFlags;
    /**
     * Empty-result text taken from slot 2 and held only in this class.
     */
    public final AppCompatTextView emptyText;

    static {
        sViewIdIndexes = new SparseIntArray();
        sViewIdIndexes.put(R.id.viewBackgroundSearchColor, 3);
        sViewIdIndexes.put(R.id.editTextSearchColor, 4);
        sViewIdIndexes.put(R.id.recyclerViewImageStrokeColorList, 5);
    }

    public SearchColorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewIdIndexes));
    }

    // Receives the views mapped once from the layout.
    private SearchColorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the edit text, 1 the image view, 5 the list and 3 the background view.
        super(bindingComponent, root,
                (AppCompatEditText) bindings[4],
                (AppCompatImageView) bindings[1],
                (RecyclerView) bindings[5],
                (View) bindings[3]);
        this.dirtyFlags = -1L;
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.emptyText = (AppCompatTextView) bindings[2];
        this.emptyText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void setState(ColorViewState value) {
        this.state = value;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }

        ColorViewState state = this.state;
        int listVis = 0;
        int emptyVis = 0;

        // With a null state both values stay 0, so both views are shown.
        if ((dirty & 3) != 0 && state != null) {
            // 0 is VISIBLE and 8 is GONE, so any state other than a search result hides the image
            // view.
            listVis = state instanceof ColorViewState.SearchResultViewState ? 0 : 8;
            // Worked cases: a search result with no colours gives 0 and 0, one with colours gives
            // 0 and 8, and any other state gives 8 and 8.
            emptyVis = (state instanceof ColorViewState.SearchResultViewState
                    && ((ColorViewState.SearchResultViewState) state).searchedColorItemViewStates.isEmpty()) ? 0 : 8;
        }

        if ((dirty & 3) != 0) {
            this.imageView.setVisibility(listVis);
            this.emptyText.setVisibility(emptyVis);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Returns false because the constructor registers no observable fields, so no field change can
     * trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
