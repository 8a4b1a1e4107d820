/*
 * A navigation action from the template selection screen to the subscription screen that carries
 * one required SubscriptionFragmentLaunchData. The constructor stores it in a map, and
 * getArguments turns the map into a Bundle entry as Parcelable or Serializable. equals and
 * hashCode compare the carried data, so two actions with equal data match.
 */
package templates2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData;
import com.bramerel.editor.evtenex.R;

import java.io.Serializable;
import java.util.HashMap;


public final class TemplateToSubscriptionArgs implements NavDirections {
    /**
     * A raw map keyed by argument name; after construction it always holds subscriptionLaunchData
     * with a non-null value.
     */
    public final HashMap arguments = new HashMap<>();

    @SuppressWarnings("unchecked")
    public TemplateToSubscriptionArgs(SubscriptionFragmentLaunchData subscriptionLaunchData) {
        // Rejects null up front, so the getter never returns null for an object built here.
        if (subscriptionLaunchData == null) {
            throw new IllegalArgumentException("Argument \"subscriptionLaunchData\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("subscriptionLaunchData", subscriptionLaunchData);
    }

    @Override
    public final int getActionId() {
        return R.id.action_templateSelectionFragment_to_navigation_subscription;
    }

    @SuppressWarnings("unchecked")
    public final SubscriptionFragmentLaunchData getSubscriptionLaunchData() {
        return (SubscriptionFragmentLaunchData) arguments.get("subscriptionLaunchData");
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("subscriptionLaunchData")) {
            SubscriptionFragmentLaunchData subscriptionLaunchData = (SubscriptionFragmentLaunchData) arguments.get("subscriptionLaunchData");
            // The test is on the declared class, not on the instance: if
            // SubscriptionFragmentLaunchData implements Parcelable, every value goes in as
            // Parcelable and the Serializable branch is not tried.
            if (Parcelable.class.isAssignableFrom(SubscriptionFragmentLaunchData.class) || subscriptionLaunchData == null) {
                __result.putParcelable("subscriptionLaunchData", (Parcelable) Parcelable.class.cast(subscriptionLaunchData));
            } else if (Serializable.class.isAssignableFrom(SubscriptionFragmentLaunchData.class)) {
                __result.putSerializable("subscriptionLaunchData", (Serializable) Serializable.class.cast(subscriptionLaunchData));
            } else {
                // Reached only when the class implements neither interface.
                throw new UnsupportedOperationException(SubscriptionFragmentLaunchData.class.getName() + (" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return __result;
    }

    @Override
    public final int hashCode() {
        int __result = 1;
        // For launch data with hash h, the result is 31*(31+h)+actionId, so h=0 gives
        // 961+actionId.
        __result = 31 * __result + ((getSubscriptionLaunchData() != null ? getSubscriptionLaunchData().hashCode() : 0));
        __result = 31 * __result + getActionId();
        return __result;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // An exact class check; the action id is fixed by the class, so equals does not compare
        // it.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        TemplateToSubscriptionArgs that = (TemplateToSubscriptionArgs) object;
        // Both maps must agree on whether the key is present before the values are compared.
        if (arguments.containsKey("subscriptionLaunchData") != that.arguments.containsKey("subscriptionLaunchData")) {
            return false;
        }
        if (getSubscriptionLaunchData() != null ? !getSubscriptionLaunchData().equals(that.getSubscriptionLaunchData()) : that.getSubscriptionLaunchData() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // The output names the action and includes the launch data's own toString.
        return new StringBuilder("ActionTemplateSelectionFragmentToNavigationSubscription(actionId=" +
                R.id.action_templateSelectionFragment_to_navigation_subscription + "){subscriptionLaunchData=")
                .append(getSubscriptionLaunchData()).append("}").toString();
    }
}
