/*
 * Click listener whose index picks one of three subscription actions. Index 0 starts the intent
 * supplied by the fragment's link handler. Index 1 navigates to the subscription screen with
 * SettingsCard launch data. Any other value opens the Play Store subscription page for this app's
 * package.
 */
package app.settings;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bramerel.editor.feature_settings.SettingsFragment;
import com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData;

import imagefilter.RenderContext;

public final class SettingsSubscriptionClickListener implements View.OnClickListener {

    // Selects which settings action this listener performs
    public final int index;

    public final SettingsFragment fragment;

    public SettingsSubscriptionClickListener(SettingsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0: {
                fragment.startActivity(fragment.getLinkHandler().getLinkIntent());
                return;
            }
            case 1: {
                androidx.navigation.NavController navController = androidx.activity.m_2.g(fragment);
                SubscriptionFragmentLaunchData.SettingsCard subData = SubscriptionFragmentLaunchData.SettingsCard.INSTANCE;
                SubscriptionNavigationAction actionSettingsFragmentToNavigationSubscription = new SubscriptionNavigationAction(subData);
                navController.navigate(actionSettingsFragmentToNavigationSubscription);
                return;
            }
            default: {
                RenderContext renderContext = fragment.pageAdapter;
                // When pageAdapter was never set, the Kotlin intrinsic throws an
                // UninitializedPropertyAccessException naming subscriptionIntentProvider; the
                // following throw null is not reached.
                if (renderContext == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("subscriptionIntentProvider");
                    throw null;
                }
                Activity activity = fragment.requireActivity();
                try {
                    // The package name fills the URL's query, so for a package "a.b" the link ends
                    // in "package=a.b".
                    String packageName = renderContext.getContext().getPackageName();
                    Intent openPlayStoreIntent = new Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/account/subscriptions?&package=" + packageName)
                    );
                    activity.startActivity(openPlayStoreIntent);
                } catch (ActivityNotFoundException exception) {
                    exception.printStackTrace();
                }
                return;
            }
        }
    }
}
