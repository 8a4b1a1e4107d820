package ui

import androidx.appcompat.app.AppCompatActivity
import com.bramerel.editor.feature_welcome.WelcomeFragment

/**
 * The paywall shown after sign-in came back (bought or closed, KEY_SUBSCRIPTION_PAGE_RESULT):
 * onboarding is over, so the welcome screen hands over to the main screen.
 */
internal class SubscriptionResultHandler(
    private val fragment: WelcomeFragment
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        fragment.navigationHandler.navigate(fragment.requireActivity() as AppCompatActivity)
    }
}
