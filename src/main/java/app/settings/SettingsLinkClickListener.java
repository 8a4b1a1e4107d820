/*
 * Click listener whose index picks one of three settings actions. Index 0 opens a social profile,
 * preferring the Instagram app. Index 1 navigates to the subscription screen with
 * SettingsToolbarBadge launch data. Any larger index starts a purchase restore through the
 * fragment's view model.
 */
package app.settings;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bramerel.editor.feature_settings.SettingsFragment;
import com.bramerel.editor.feature_settings.SettingsFragmentViewModel;
import com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData;


public final class SettingsLinkClickListener implements View.OnClickListener {

    // Selects which settings action this listener performs
    public final int index;

    public final SettingsFragment fragment;

    public SettingsLinkClickListener(SettingsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0: {
                fragment.getLinkHandler();
                Activity activity = fragment.requireActivity();
                Uri uri = Uri.parse("http://instagram.com/_u/exampleapp");
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                // Pinning the package makes startActivity throw ActivityNotFoundException when
                // that app is not installed, which sends control to the fallback below.
                intent.setPackage("com.instagram.android");
                // Try the Instagram app first, fall back to any viewer
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException exception) {
                    // The fallback has no package and drops the "_u/" path segment, so any app
                    // that handles the plain profile URL can open it.
                    activity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("http://instagram.com/exampleapp")));
                }
                return;
            }
            case 1: {
                androidx.navigation.NavController navController = androidx.activity.m_2.g(fragment);
                SubscriptionFragmentLaunchData.SettingsToolbarBadge subData = SubscriptionFragmentLaunchData.SettingsToolbarBadge.INSTANCE;
                // The SettingsToolbarBadge data lets the subscription screen receive this entry
                // point as its argument.
                SubscriptionNavigationAction actionSettingsFragmentToNavigationSubscription = new SubscriptionNavigationAction(subData);
                navController.navigate(actionSettingsFragmentToNavigationSubscription);
                return;
            }
            default: {
                // Every index above 1 restores the purchases in the view model's scope.
                SettingsFragmentViewModel viewModel = fragment.getViewModel();
                RestoreSubscriptionCoroutineKt.restoreSubscription(viewModel);
                return;
            }
        }
    }
}
