/*
 * Reads the subscription screen's launch data from a Bundle into a one-key map and exposes it
 * through a getter. equals, hashCode and toString are all built from that one value.
 */
package subscription;

import android.os.Bundle;
import android.os.Parcelable;

import com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData;

import java.io.Serializable;
import java.util.HashMap;

import util.ClassNames;

public final class SubscriptionFragmentArgs implements androidx.navigation.NavArgs {
    public final HashMap arguments = new HashMap();

    public static SubscriptionFragmentArgs fromBundle(Bundle bundle) {
        SubscriptionFragmentArgs __result = new SubscriptionFragmentArgs();
        // Setting the class loader first lets bundle.get rebuild the stored launch data object.
        bundle.setClassLoader(SubscriptionFragmentArgs.class.getClassLoader());
        // A missing key or a null value throws IllegalArgumentException, so any instance returned
        // here holds non-null launch data; the Parcelable/Serializable test inspects the class,
        // not the value.
        if (!bundle.containsKey("subscriptionLaunchData")) {
            throw new IllegalArgumentException("Required argument \"subscriptionLaunchData\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(SubscriptionFragmentLaunchData.class) || Serializable.class.isAssignableFrom(SubscriptionFragmentLaunchData.class)) {
            SubscriptionFragmentLaunchData subscriptionLaunchData = (SubscriptionFragmentLaunchData) bundle.get("subscriptionLaunchData");
            if (subscriptionLaunchData != null) {
                __result.arguments.put("subscriptionLaunchData", subscriptionLaunchData);
                return __result;
            }
            throw new IllegalArgumentException("Argument \"subscriptionLaunchData\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(ClassNames.describe(SubscriptionFragmentLaunchData.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
    }

    public final SubscriptionFragmentLaunchData getSubscriptionLaunchData() {
        // Returns null for an instance not built by fromBundle, since its map is empty.
        return (SubscriptionFragmentLaunchData) this.arguments.get("subscriptionLaunchData");
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SubscriptionFragmentArgs that = (SubscriptionFragmentArgs) object;
        // Key presence must match before the values are compared; two null values count as equal.
        if (this.arguments.containsKey("subscriptionLaunchData") != that.arguments.containsKey("subscriptionLaunchData")) {
            return false;
        }
        if (getSubscriptionLaunchData() != null) {
            if (!getSubscriptionLaunchData().equals(that.getSubscriptionLaunchData())) {
                return false;
            }
            return true;
        } else if (that.getSubscriptionLaunchData() == null) {
            return true;
        } else {
            return false;
        }
    }

    public final int hashCode() {
        // An absent value hashes to 31; otherwise the result is 31 plus the value's hash.
        return 31 + (getSubscriptionLaunchData() != null ? getSubscriptionLaunchData().hashCode() : 0);
    }

    public final String toString() {
        return new StringBuilder("SubscriptionFragmentArgs{subscriptionLaunchData=").append(getSubscriptionLaunchData()).append("}").toString();
    }
}
