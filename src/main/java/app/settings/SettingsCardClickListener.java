/*
 * Click listener whose index picks one of three settings actions. Index 0 opens another link
 * through the fragment's link handler. Index 1 navigates to the subscription screen with
 * SettingsCard launch data. Any other value opens an email chooser.
 */
package app.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bramerel.editor.feature_settings.SettingsFragment;
import com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData;

public final class SettingsCardClickListener implements View.OnClickListener {

    // Selects which settings action this listener performs
    public final int index;

    /**
     * Provides the link handler, the hosting activity and the navigation source for every branch.
     */
    public final SettingsFragment fragment;

    public SettingsCardClickListener(SettingsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0: {
                fragment.getLinkHandler().openOtherLink(fragment.requireActivity());
                return;
            }
            case 1: {
                androidx.navigation.NavController navController = androidx.activity.m_2.g(fragment);
                SubscriptionFragmentLaunchData.SettingsCard subData = SubscriptionFragmentLaunchData.SettingsCard.INSTANCE;
                // The action carries the SettingsCard launch data, so the subscription screen
                // receives it as its argument.
                SubscriptionNavigationAction actionSettingsFragmentToNavigationSubscription = new SubscriptionNavigationAction(subData);
                navController.navigate(actionSettingsFragmentToNavigationSubscription);
                return;
            }
            default: {
                fragment.getLinkHandler();
                // A SENDTO intent with a mailto URI is wrapped in a chooser, so the user picks the
                // mail app.
                Intent chooser = Intent.createChooser(new Intent("android.intent.action.SENDTO",
                        Uri.fromParts("mailto", "contact@mail.example", null)), "Send email...");
                fragment.startActivity(chooser);
                return;
            }
        }
    }
}
