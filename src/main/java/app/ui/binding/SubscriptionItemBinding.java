/*
 * Base data binding for one subscription package row: holds the row's views and the current
 * package state, and leaves setSubscription to the subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import subscription.SubscriptionPackageItemViewState;

public abstract class SubscriptionItemBinding extends ViewDataBinding {
    public final View background;
    public final ConstraintLayout container;
    public final View divider;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView priceText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    public SubscriptionPackageItemViewState subscription;

    /**
     * After the root, the arguments are the divider, the container, the title, subtitle and price
     * texts, the icon image and then the background view. This order differs from the field
     * declarations.
     */
    public SubscriptionItemBinding(Object obj, View view, View view2, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatImageView appCompatImageView, View view3) {
        super(obj, view, 0);
        this.divider = view2;
        this.container = constraintLayout;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
        this.priceText = appCompatTextView3;
        this.iconImage = appCompatImageView;
        this.background = view3;
    }

    public abstract void setSubscription(SubscriptionPackageItemViewState subscriptionPackageItemViewState);
}
