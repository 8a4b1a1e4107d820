/*
 * Creates the save-options binding from an inflated view tree. mapBindings puts fifteen views into
 * slots by id, and the private constructor casts fourteen of them into the superclass fields and
 * clears the root's tag. It then registers itself on the root and schedules a first rebind. The
 * binding accepts no variables and executeBindings changes no views. As a result, dirtyFlags,
 * guarded by the instance lock, only tells hasPendingBindings whether a rebind is still due.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerel.editor.evtenex.R;

public final class SaveOptionsBindingImpl extends SaveOptionsBinding {
    /**
     * Begins as all ones; invalidateAll in the constructor overwrites it with 1.
     */
    public long dirtyFlags = -1L;
    /**
     * Gives the slot for each view id. Slot 0 is the root layout, so the ids take slots 1 to 14.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.imageViewCancel, 1);
        VIEW_IDS.put(R.id.viewDivider, 2);
        VIEW_IDS.put(R.id.layoutSaveToProjects, 3);
        VIEW_IDS.put(R.id.backgroundSaveToProjectIcon, 4);
        VIEW_IDS.put(R.id.textViewSaveToProjects, 5);
        VIEW_IDS.put(R.id.layoutDownloadDesign, 6);
        VIEW_IDS.put(R.id.backgroundDownloadDesignIcon, 7);
        VIEW_IDS.put(R.id.textViewSaveToDevice, 8);
        VIEW_IDS.put(R.id.layoutShareOnInstagram, 9);
        VIEW_IDS.put(R.id.backgroundShareOnInstagramIcon, 10);
        VIEW_IDS.put(R.id.textViewShareOnInstagram, 11);
        VIEW_IDS.put(R.id.layoutMoreApps, 12);
        VIEW_IDS.put(R.id.backgroundMoreAppsIcon, 13);
        VIEW_IDS.put(R.id.textViewShareOnMoreApps, 14);
    }

    public SaveOptionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 slots: the root and the fourteen ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, VIEW_IDS));
    }

    private SaveOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icon backgrounds come from slot 7 (download), 13 (more apps), 4 (save) and 10
        // (instagram). cancelLayout is slot 1 (imageViewCancel). The download, more-apps, save and
        // instagram layouts are slots 6, 12, 3 and 9. The four texts are slots 8, 5, 11 and 14,
        // and the divider is slot 2.
        super(bindingComponent, root,
                (View) bindings[7],
                (View) bindings[13],
                (View) bindings[4],
                (View) bindings[10],
                (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[6],
                (ConstraintLayout) bindings[12],
                (ConstraintLayout) bindings[3],
                (ConstraintLayout) bindings[9],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[14],
                (View) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registered under the dataBinding key for later lookup by DataBindingUtil.getBinding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Setting the flags to zero is the whole effect of a rebind.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marks a pending rebind before scheduling one. requestRebind is called after leaving
            // the lock.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
