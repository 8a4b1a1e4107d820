/*
 * Callback that the subscription base fragment invokes once, on first attach, with itself.
 */
package subscription;

import com.bramerel.editor.feature_subscription.SubscriptionFragment;

public interface SubscriptionFragmentCallback {
    void onFragmentReady(SubscriptionFragment subscriptionFragment);
}
