/*
 * Base data binding for the subscription paywall layout fragment_subscription. It holds the
 * layout's dividers, lists, containers and texts plus the current view state. Its static inflate
 * and bind helpers either use the default data binding component or take one explicitly.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import subscription.SubscriptionFragmentViewState;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.bramerel.editor.evtenex.R;

public abstract class PaywallBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final AppCompatImageView cancelButton;
    public final View dividerOne;
    public final View dividerTwo;
    public final ConstraintLayout featureLayout;
    public final ConstraintLayout bulletLayout;
    public final RecyclerView coversList;
    public final RecyclerView packagesList;
    public final ConstraintLayout purchaseLayout;
    public final AppCompatTextView privacyText;
    public final AppCompatTextView restoreText;
    public final AppCompatTextView retryButton;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView subscriptionSubtitle;
    public final AppCompatTextView termsText;
    public final AppCompatTextView trialText;
    /**
     * Set through setState in the subclass.
     */
    public SubscriptionFragmentViewState state;

    /**
     * After the root, the arguments are the two dividers, the cancel image, the feature, bullet
     * and purchase layouts, the covers list, the packages list and the root layout. Then come the
     * privacy, subtitle, trial, restore, retry and terms texts; the subtitle argument is named
     * subscriptionText.
     */
    public PaywallBinding(Object obj, View view, View view2, View view3, AppCompatImageView appCompatImageView, ConstraintLayout featureLayout, ConstraintLayout bulletLayout, ConstraintLayout purchaseLayout, RecyclerView coversList, RecyclerView packagesList, ConstraintLayout rootLayout, AppCompatTextView privacyText, AppCompatTextView subscriptionText, AppCompatTextView trialText, AppCompatTextView restoreText, AppCompatTextView retryButton, AppCompatTextView termsText) {
        super(obj, view, 0);
        this.dividerOne = view2;
        this.dividerTwo = view3;
        this.cancelButton = appCompatImageView;
        this.featureLayout = featureLayout;
        this.bulletLayout = bulletLayout;
        this.purchaseLayout = purchaseLayout;
        this.coversList = coversList;
        this.packagesList = packagesList;
        this.rootLayout = rootLayout;
        this.privacyText = privacyText;
        this.subscriptionSubtitle = subscriptionText;
        this.trialText = trialText;
        this.restoreText = restoreText;
        this.retryButton = retryButton;
        this.termsText = termsText;
    }

    public abstract void setState(SubscriptionFragmentViewState state);

    @NonNull
    public static PaywallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Passes the default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PaywallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_subscription into root, attaching it only when attachToRoot is true.
        return ViewDataBinding.<PaywallBinding>inflateInternal(inflater, R.layout.fragment_subscription, root, attachToRoot, component);
    }

    @NonNull
    public static PaywallBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PaywallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, layout params from the XML root are not applied, and the view is not
        // attached anywhere.
        return ViewDataBinding.<PaywallBinding>inflateInternal(inflater, R.layout.fragment_subscription, null, false, component);
    }

    public static PaywallBinding bind(@NonNull View view) {
        // Binds a view already inflated from fragment_subscription, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PaywallBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds the view with the given component under the fragment_subscription layout id.
        return (PaywallBinding)bind(component, view, R.layout.fragment_subscription);
    }
}
