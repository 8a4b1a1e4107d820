/*
 * Base data binding for a feature cover card: holds the title view and the current cover state,
 * and leaves setFeature to the subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import subscription.SubscriptionFeatureCoverItemViewState;

public abstract class FeatureCoverBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;
    public SubscriptionFeatureCoverItemViewState feature;

    public FeatureCoverBinding(Object obj, View view, AppCompatTextView appCompatTextView) {
        super(obj, view, 0);
        this.titleText = appCompatTextView;
    }

    public abstract void setFeature(SubscriptionFeatureCoverItemViewState subscriptionFeatureCoverItemViewState);
}
