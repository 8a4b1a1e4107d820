/*
 * Click listener with two settings actions chosen by index. Index 0 opens a link through the
 * fragment's link handler. Any other value navigates to the subscription screen with
 * SettingsBecomePro launch data.
 */
package app.settings;

import android.view.View;

import com.bramerel.editor.feature_settings.SettingsFragment;
import com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData;

public final class SettingsOptionClickListener implements View.OnClickListener {

    // Selects which settings action this listener performs
    public final int index;

    public final SettingsFragment fragment;

    public SettingsOptionClickListener(SettingsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0: {
                fragment.getLinkHandler().openLink(fragment.requireActivity());
                return;
            }
            default: {
                // This default branch covers every index except 0, not just 1.
                androidx.navigation.NavController navController = androidx.activity.m_2.g(fragment);
                SubscriptionFragmentLaunchData.SettingsBecomePro subData = SubscriptionFragmentLaunchData.SettingsBecomePro.INSTANCE;
                // Built with SettingsBecomePro, so the subscription screen can tell this entry
                // point from the card and toolbar ones.
                SubscriptionNavigationAction actionSettingsFragmentToNavigationSubscription = new SubscriptionNavigationAction(subData);
                navController.navigate(actionSettingsFragmentToNavigationSubscription);
                return;
            }
        }
    }
}
