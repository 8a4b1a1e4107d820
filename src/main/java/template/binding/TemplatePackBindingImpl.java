/*
 * Binds a TemplatePackDetailViewState to the pack-detail screen. The pack name goes into packName,
 * and the subscription flag decides whether titleText is shown. setPackItem ORs bit 1 into
 * dirtyFlags and invalidateAll sets bit 2. executeBindings consumes both bits and applies the text
 * and the visibility together.
 */
package template.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.NoWhenBranchMatchedException;
import com.google.android.material.appbar.AppBarLayout;
import com.bramerel.editor.evtenex.R;

import app.templatedetail.TemplatePackDetailViewState;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TemplatePackBindingImpl extends TemplatePackBinding {
    /**
     * Maps ids of views found by id to array slots: the app bar to 3, the back button to 4 and the
     * list to 5.
     */
    public static final SparseIntArray itemIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final AppCompatTextView packName;

    static {
        itemIds.put(R.id.appBarLayout, 3);
        itemIds.put(R.id.imageViewBack, 4);
        itemIds.put(R.id.recyclerViewTemplatePackList, 5);
    }

    public TemplatePackBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 to 2 are the views whose tags are cleared in the next constructor, and 3 to
        // 5 come from itemIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, itemIds));
    }

    // Takes the views mapped from the layout once, so they are looked up a single time.
    private TemplatePackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (AppCompatImageView) views[4], (RecyclerView) views[5], (ConstraintLayout) views[0], (AppCompatTextView) views[2]);
        AppBarLayout appBarLayout = (AppBarLayout) views[3];
        // Slot 1 is kept only in this class, as packName, because the base class has no field for
        // it.
        this.packName = (AppCompatTextView) views[1];
        this.packName.setTag((Object) null);
        this.container.setTag((Object) null);
        this.titleText.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        int titleVisibility;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Clearing the flags while still holding the lock means a concurrent setPackItem sets
            // a new bit and is bound in a later pass.
            this.dirtyFlags = 0L;
        }
        TemplatePackDetailViewState templatePackDetailViewState = this.packItem;
        long changed = flags & 3;
        String packNameText = null;
        // With no change or no state, the title stays visible (0) and packName is cleared to null.
        if (changed == 0 || templatePackDetailViewState == null) {
            titleVisibility = 0;
        } else {
            boolean subscribed = templatePackDetailViewState.isUserSubscribed;
            String templatePackName = templatePackDetailViewState.templatePack.getTemplatePackName();
            // Subscribed users get 8 (GONE) for the title and others get 0 (VISIBLE); the name is
            // shown either way. For example, isUserSubscribed true with name X hides titleText and
            // puts X into packName.
            if (subscribed) {
                titleVisibility = 8;
                packNameText = templatePackName;
            } else if (subscribed) {
                throw new NoWhenBranchMatchedException();
            } else {
                titleVisibility = 0;
                packNameText = templatePackName;
            }
        }
        if (changed != 0) {
            TextViewBindingAdapter.setText(this.packName, packNameText);
            this.titleText.setVisibility(titleVisibility);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the full-rebind bit, which executeBindings handles the same
            // way as a state change.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // template.binding.TemplatePackBinding
    public final void setPackItem(TemplatePackDetailViewState packItem) {
        this.packItem = packItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted; the state is set only through setPackItem.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
