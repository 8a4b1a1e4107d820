/*
 * Navigation action from the project list to the subscription screen, carrying one required
 * launch-data object. The constructor stores it in an argument map under subscriptionLaunchData.
 * getArguments writes it into a Bundle, choosing Parcelable or Serializable by its declared class.
 * getActionId gives the navigation action id. equals, hashCode and toString use the stored value
 * and the action id.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData;
import com.bramerel.editor.evtenex.R;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation action from the project list to the subscription screen.
 */
public final class ProjectListToSubscriptionDirections implements NavDirections {
  /**
   * Untyped map from argument name to value, holding the subscriptionLaunchData entry written by
   * the constructor.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ProjectListToSubscriptionDirections(SubscriptionFragmentLaunchData subscriptionLaunchData) {
    // The argument is required: null fails here, so no null value is ever stored through the
    // constructor.
    if (subscriptionLaunchData == null) {
      throw new IllegalArgumentException("Argument \"subscriptionLaunchData\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("subscriptionLaunchData", subscriptionLaunchData);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    // A fresh Bundle is built on each call, so the result can be changed without touching this
    // object.
    if (arguments.containsKey("subscriptionLaunchData")) {
      SubscriptionFragmentLaunchData subscriptionLaunchData = (SubscriptionFragmentLaunchData) arguments.get("subscriptionLaunchData");
      // The test checks the declared class, not the value's runtime class. A null value also goes
      // into the Parcelable branch, so the key is kept with a null value.
      if (Parcelable.class.isAssignableFrom(SubscriptionFragmentLaunchData.class) || subscriptionLaunchData == null) {
        __result.putParcelable("subscriptionLaunchData", Parcelable.class.cast(subscriptionLaunchData));
      } else if (Serializable.class.isAssignableFrom(SubscriptionFragmentLaunchData.class)) {
        // Used only when the declared class is Serializable but not Parcelable.
        __result.putSerializable("subscriptionLaunchData", Serializable.class.cast(subscriptionLaunchData));
      } else {
        // Thrown only for a non-null value whose class supports neither format.
        throw new UnsupportedOperationException(SubscriptionFragmentLaunchData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public final int getActionId() {
    return R.id.action_projectListFragment_to_navigation_subscription;
  }

  @SuppressWarnings("unchecked")
  public final SubscriptionFragmentLaunchData getSubscriptionLaunchData() {
    // The value comes from the raw map with a cast; it is null only if the entry is missing or was
    // replaced by null.
    return (SubscriptionFragmentLaunchData) arguments.get("subscriptionLaunchData");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ProjectListToSubscriptionDirections that = (ProjectListToSubscriptionDirections) object;
    // Differing key presence makes the objects unequal even when both lookups would return null.
    if (arguments.containsKey("subscriptionLaunchData") != that.arguments.containsKey("subscriptionLaunchData")) {
      return false;
    }
    // The values are compared with the launch data's own equals; two null values count as equal.
    if (getSubscriptionLaunchData() != null ? !getSubscriptionLaunchData().equals(that.getSubscriptionLaunchData()) : that.getSubscriptionLaunchData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // With value hash h and action id a, the two steps give 31*(31*1+h)+a = 961+31h+a; a null
    // value counts as h = 0.
    result = 31 * result + (getSubscriptionLaunchData() != null ? getSubscriptionLaunchData().hashCode() : 0);
    // The action id is folded in, although equals does not compare it; it is the same for every
    // instance of this class.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public final String toString() {
    // The description names this action and embeds the launch data's own text.
    return "ActionProjectListFragmentToNavigationSubscription(actionId=" + getActionId() + "){"
        + "subscriptionLaunchData=" + getSubscriptionLaunchData()
        + "}";
  }
}
