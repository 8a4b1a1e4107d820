/*
 * Binds one overlay pack list item: an OverlayPackView and a name label filled from an
 * OverlayPackListItemViewState. setPackData stores the state, sets bit 1 of dirtyFlags and
 * requests a rebind, while invalidateAll sets bit 2. executeBindings takes and clears the flags
 * under the lock. When either bit was set, it writes the pack name into nameText, or null when no
 * state has been given.
 */
package editor.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerel.editor.feature_overlay.category.OverlayPackView;
import com.bramerel.editor.evtenex.R;
import overlaypacklist.OverlayPackListItemViewState;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class OverlayPackItemBinding extends OverlayPackItemBindingBase {
    public static final SparseIntArray ids;
    public long dirtyFlags = -1;

    static {
        ids = new SparseIntArray();
        // overlayPackView is located by id into slot 2, and nameText comes from slot 1.
        ids.put(R.id.overlayPackView, 2);
    }

    public OverlayPackItemBinding(final DataBindingComponent component, final View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, ids));
    }

    private OverlayPackItemBinding(final DataBindingComponent component, final View root, final Object[] bindings) {
        super(component, root, (OverlayPackView) bindings[2], (AppCompatTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        nameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 passes the mask of 3 in executeBindings, so the label is rebound even without
            // a new packData.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags together under the lock keeps a concurrent setPackData
            // from being lost; it simply sets bit 1 again.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String overlayPackName = null;
        final OverlayPackListItemViewState packData = this.packData;
        // Nonzero when packData changed (bit 1) or everything was invalidated (bit 2).
        final long l = (dirtyFlags & 3);
        if (l != 0 && packData != null) {
            overlayPackName = packData.overlayPackName;
        }
        if (l != 0) {
            TextViewBindingAdapter.setText(this.nameText, overlayPackName);
        }
    }

    @Override
    public final void setPackData(final OverlayPackListItemViewState packData) {
        // Written outside the lock; setting bit 1 afterwards ensures the next pass reads it.
        this.packData = packData;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because the pack state is set only through setPackData.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
