/*
 * Navigation directions for the settings-to-subscription action. The launch data is kept in a map
 * under "subscriptionLaunchData", turned into a Bundle argument on request, and paired with one
 * fixed action id. equals compares only the launch data, while hashCode mixes in the action id
 * too.
 */
package app.settings;

import android.os.Bundle;
import android.os.Parcelable;


import com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData;
import com.bramerel.editor.evtenex.R;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import util.ClassNames;

public final class SubscriptionNavigationAction implements NavDirections {
    /**
     * Raw map keyed by argument name; the constructor puts the single "subscriptionLaunchData"
     * entry.
     */
    public final HashMap arguments;

    public SubscriptionNavigationAction(SubscriptionFragmentLaunchData subscriptionLaunchData) {
        this.arguments = new HashMap();
        // Null launch data is rejected up front, so after construction the entry holds a non-null
        // value.
        if (subscriptionLaunchData == null) {
            throw new IllegalArgumentException("Argument \"subscriptionLaunchData\" is marked as non-null but was passed a null value.");
        } else {
            this.arguments.put("subscriptionLaunchData", subscriptionLaunchData);
        }
    }

    @Override
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        // The constructor always adds this key, so the branch runs unless the public map was
        // changed later.
        if (this.arguments.containsKey("subscriptionLaunchData")) {
            SubscriptionFragmentLaunchData subscriptionLaunchData = (SubscriptionFragmentLaunchData) this.arguments.get("subscriptionLaunchData");
            // The branch depends on the declared class, not on the instance: when
            // SubscriptionFragmentLaunchData implements Parcelable, the value is stored as
            // Parcelable. A null value also takes this path, because casting null succeeds.
            if (Parcelable.class.isAssignableFrom(SubscriptionFragmentLaunchData.class) || subscriptionLaunchData == null) {
                __result.putParcelable("subscriptionLaunchData", Parcelable.class.cast(subscriptionLaunchData));
            } else if (Serializable.class.isAssignableFrom(SubscriptionFragmentLaunchData.class)) {
                __result.putSerializable("subscriptionLaunchData", Serializable.class.cast(subscriptionLaunchData));
            } else {
                // Thrown only when the class is neither Parcelable nor Serializable, at bundle
                // time rather than at construction.
                throw new UnsupportedOperationException(ClassNames.appendClassName(SubscriptionFragmentLaunchData.class,
                        new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
        }

        return __result;
    }

    @Override
    public final int getActionId() {
        // The id is the same for every instance, which is why equals does not compare it.
        return R.id.action_settingsFragment_to_navigation_subscription;
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    public final SubscriptionFragmentLaunchData getSubscriptionLaunchData() {
        return (SubscriptionFragmentLaunchData) this.arguments.get("subscriptionLaunchData");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && SubscriptionNavigationAction.class == object.getClass()) {
            SubscriptionNavigationAction that = (SubscriptionNavigationAction) object;
            // Two actions where only one holds the key are unequal, whatever the values.
            if (this.arguments.containsKey("subscriptionLaunchData") != that.arguments.containsKey("subscriptionLaunchData")) {
                return false;
            } else {
                // Null-safe comparison: two null values count as equal, and a null against a
                // non-null value is unequal.
                if (this.getSubscriptionLaunchData() != null) {
                    if (!this.getSubscriptionLaunchData().equals(that.getSubscriptionLaunchData())) {
                        return false;
                    }
                } else if (that.getSubscriptionLaunchData() != null) {
                    return false;
                }

                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Starting from 1, the result is 31 * (31 + h) + id, with h the data's hash or 0 for null;
        // with null data that gives 961 + id.
        result = 31 * result + (this.getSubscriptionLaunchData() != null ? this.getSubscriptionLaunchData().hashCode() : 0);
        result = 31 * result + this.getActionId();
        return result;
    }

    @Override
    public final String toString() {
        // The action id and the launch data's own toString both appear in the text.
        return new StringBuilder("ActionSettingsFragmentToNavigationSubscription(actionId="
                + R.id.action_settingsFragment_to_navigation_subscription + "){subscriptionLaunchData=")
                .append(this.getSubscriptionLaunchData())
                .append("}").toString();
    }
}
