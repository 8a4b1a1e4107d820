/*
 * Drives the colour search views from a ShapeStrokeViewState. setColorSearchState stores the
 * state, sets dirty bit 1 and asks for a rebind. executeBindings later takes the flags and clears
 * them under the object lock, then sets the visibility of the clear button and of the
 * empty-results text. Bit 1 marks a new state and bit 2 a full rebind, and either one makes the
 * views refresh.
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

import shapestroke.ShapeStrokeViewState;

public final class ColorSearchBindingImpl2 extends ColorSearchBinding2 {
    /**
     * Maps the views found by id to their slots in the array that mapBindings builds; slots 0 to 2
     * (root, clear button, empty text) are filled from the layout's binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final AppCompatTextView emptyStateText;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.viewBackgroundSearchColor, 3);
        sViewsWithIds.put(R.id.editTextSearchColor, 4);
        sViewsWithIds.put(R.id.recyclerViewShapeStrokeColorList, 5);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Leaves only the full-rebind bit set, which the mask 3 in executeBindings still
            // catches, so the next bind refreshes every view.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public ColorSearchBindingImpl2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds));
    }

    private ColorSearchBindingImpl2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (AppCompatEditText) objArr[4], (AppCompatImageView) objArr[1], (RecyclerView) objArr[5], (View) objArr[3]);
        // The -1 is replaced by invalidateAll at the end of the constructor, so the first bind
        // runs with flag 2.
        this.mDirtyFlags = -1L;
        // Clearing the tags removes the layout's binding markers once the views have been mapped
        // into fields.
        this.clearSearchButton.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) objArr[2];
        this.emptyStateText = appCompatTextView;
        appCompatTextView.setTag(null);
        // Stores this binding on its root view so it can be looked up from that view later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setColorSearchState(ShapeStrokeViewState colorSearchState) {
        this.mColorSearchState = colorSearchState;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // notifyChange tells observers of this binding that it changed. requestRebind schedules
        // executeBindings instead of running it at once, so several setter calls before the
        // pending bind are merged into one.
        notifyChange();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ShapeStrokeViewState shapeStrokeViewState = this.mColorSearchState;
        int i = 0;
        // Mask 3 covers both the state bit and the full-rebind bit; with neither set, no view is
        // touched.
        long j2 = j & 3L;
        int i2;
        // Worked cases: a search result with three colours gives the clear button VISIBLE (0) and
        // the empty text GONE (8). An empty search result shows both, and any other state type
        // hides both. A null state leaves both values at 0, so both are shown.
        if (j2 != 0L && shapeStrokeViewState != null) {
            boolean z = shapeStrokeViewState instanceof ShapeStrokeViewState.SearchResultViewState;
            int i3 = z ? 0 : 8;
            // The empty text shows only for a search result without colors
            if (!z || !((ShapeStrokeViewState.SearchResultViewState) shapeStrokeViewState).searchedColorItemViewStates.isEmpty()) {
                i = 8;
            }
            i2 = i;
            i = i3;
        } else {
            i2 = 0;
        }
        if (j2 != 0L) {
            this.clearSearchButton.setVisibility(i);
            this.emptyStateText.setVisibility(i2);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, so the state can only be set through
        // setColorSearchState.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
