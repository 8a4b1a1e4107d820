/*
 * Shows a cover image and title from a SubscriptionFeatureCoverItemViewState on a card. setFeature
 * and invalidateAll set bits in dirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock and pushes the cover resource and the resolved title to the
 * views.
 */
package app.ui.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.bramerel.editor.evtenex.R;
import bindingutils.ImageBindingAdapters;
import subscription.SubscriptionFeatureCoverItemViewState;

public final class FeatureCoverBindingImpl extends FeatureCoverBinding {
    public final AppCompatImageView coverImage;
    /**
     * Bit 1 marks a new feature and bit 2 a full invalidation; executeBindings tests both through
     * the mask 3.
     */
    public long dirtyFlags;

    public FeatureCoverBindingImpl(DataBindingComponent component, View view) {
        // Three slots are mapped: 0 is the CardView root, 1 the cover image and 2 the title.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null));
    }

    private FeatureCoverBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (AppCompatTextView) bindings[2]);
        // Starts with every bit set, and invalidateAll below narrows it to 2.
        this.dirtyFlags = -1L;
        ((CardView) bindings[0]).setTag((Object) null);
        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[1];
        this.coverImage = appCompatImageView;
        appCompatImageView.setTag((Object) null);
        this.titleText.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        int i;
        String str;
        long j;
        synchronized (this) {
            // Taking and clearing the bits together under the lock means a setFeature arriving
            // during a pass sets a fresh bit and triggers another pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SubscriptionFeatureCoverItemViewState subscriptionFeatureCoverItemViewState = this.feature;
        long j2 = j & 3L;
        // With no feature, the image is given resource 0 and the title null.
        if (j2 == 0L || subscriptionFeatureCoverItemViewState == null) {
            i = 0;
            str = null;
        } else {
            i = subscriptionFeatureCoverItemViewState.featureCoverRes;
            Context context = getRoot().getContext();
            // featureCoverTitle is a string resource id, resolved against the root view's context.
            str = context.getString(subscriptionFeatureCoverItemViewState.featureCoverTitle);
        }
        if (j2 != 0L) {
            Boolean bool = Boolean.TRUE;
            ImageBindingAdapters.loadImage(this.coverImage, i, null, bool);
            TextViewBindingAdapter.setText(this.titleText, str);
        }
    }

    @Override
    public final void setFeature(SubscriptionFeatureCoverItemViewState subscriptionFeatureCoverItemViewState) {
        this.feature = subscriptionFeatureCoverItemViewState;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted; the feature arrives only through setFeature.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
