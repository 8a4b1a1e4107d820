/*
 * Maps a two-slider panel's views and styles both seek bars' thumbs. It has no state variable, so
 * only invalidateAll sets the single dirty bit. executeBindings then sets the same thumb drawable
 * on both seek bars, and setVariable refuses every variable.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerel.editor.evtenex.R;

import app.databinding3.BindingAdapters;

public final class SeekBarPanelBindingImpl2 extends SeekBarPanelBinding3 {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The title text views at slots 6 and 7 are located by mapBindings but are not stored in
        // any field.
        sparseIntArray.put(R.id.imageViewCancel, 3);
        sViewsWithIds.put(R.id.imageViewApply, 4);
        sViewsWithIds.put(R.id.viewDivider, 5);
        sViewsWithIds.put(R.id.textViewTitleLineSpacing, 6);
        sViewsWithIds.put(R.id.textViewTitleLetterSpacing, 7);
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
            // Bit 1 is the only flag this binding uses.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public SeekBarPanelBindingImpl2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, sViewsWithIds));
    }

    private SeekBarPanelBindingImpl2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // topPanel receives the view with id imageViewApply (slot 4) and bottomPanel the one with
        // id imageViewCancel (slot 3). seekBarFirst is tagged slot 2 and seekBarSecond tagged slot
        // 1.
        super(dataBindingComponent, view, (ConstraintLayout) objArr[4], (ConstraintLayout) objArr[3], (AppCompatSeekBar) objArr[2], (AppCompatSeekBar) objArr[1], (View) objArr[5]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.seekBarFirst.setTag(null);
        this.seekBarSecond.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // This runs on the first bind after construction and after each later invalidateAll. No
        // other call sets the bit, so the thumbs are not reapplied otherwise.
        if ((j & 1) != 0) {
            BindingAdapters.setSeekBarThumb(this.seekBarFirst, R.drawable.ic_thumb_drawable);
            BindingAdapters.setSeekBarThumb(this.seekBarSecond, R.drawable.ic_thumb_drawable);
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
