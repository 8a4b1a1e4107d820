/*
 * Reflects a ColorsViewState on the colors screen: executeBindings decides whether the close icon
 * and the empty-result message are visible. The views that have ids come through VIEWS_WITH_IDS.
 * The close icon and the message are found by binding tags, which are then cleared. setViewModel
 * sets dirty bit 0x1 and invalidateAll sets 0x2, and either bit triggers the same visibility pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.background.colors.ColorsViewState;

import com.bramerel.editor.evtenex.R;

public final class ColorSearchBindingImpl extends ColorSearchBinding  {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Index 3 becomes viewBackgroundSearchColor, index 4 the editText field and index 5 the
        // recyclerViewSearchResult field. The ids and the field names differ, so match them by
        // index.
        VIEWS_WITH_IDS.put(R.id.viewBackgroundSearchColor, 3);
        VIEWS_WITH_IDS.put(R.id.editTextSearchColor, 4);
        VIEWS_WITH_IDS.put(R.id.recyclerViewBackgroundColors, 5);
    }
    public long mDirtyFlags = -1L;
    /**
     * Found by tag at index 2; only this subclass holds it, and the base class has no field for
     * it.
     */
    public final AppCompatTextView emptyMessage;

    public ColorSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0, the close icon at 1, the message at 2 and the three id-mapped
        // views at 3 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEWS_WITH_IDS));
    }
    private ColorSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.view.View) bindings[3]
            );
        this.imageViewCloseSearch.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.emptyMessage = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.emptyMessage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
            // Sets 0x2, which falls inside the 0x3 mask that executeBindings checks.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(ColorsViewState ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ColorsViewState viewModel = mViewModel;
        int viewModelImageViewClose = 0;
        // Both defaults are 0, which equals View.VISIBLE, so a null view model leaves both the
        // close icon and the message shown.
        int viewModelEmptyMessageInt0Visible01On1Off = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // The close button shows while searching; the empty message only when the search found nothing
                    boolean isSearch = viewModel instanceof ColorsViewState.SearchResultViewState;
                    viewModelImageViewClose = isSearch ? View.VISIBLE : View.GONE;
                    // Example: a SearchResultViewState with an empty list shows both views, one
                    // with results shows only the close icon, and any other state hides both.
                    viewModelEmptyMessageInt0Visible01On1Off = isSearch && ((ColorsViewState.SearchResultViewState) viewModel).getSearchedColorItemViewStateList().isEmpty() ? View.VISIBLE : View.GONE;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both visibilities are written on every pass, whichever bit triggered it.
            this.imageViewCloseSearch.setVisibility(viewModelImageViewClose);
            this.emptyMessage.setVisibility(viewModelEmptyMessageInt0Visible01On1Off);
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
}
