package intents

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * The outside pages the settings, paywall and rate-us screens open: the app's store page, the
 * store's subscription settings, the privacy policy and the terms of use.
 */
class SettingsIntentProvider(val context: Context) {

    /** The app's page on the Play Store. */
    fun createIntent(): Intent = view("https://play.google.com/store/apps/details?id=${context.packageName}")

    /** The privacy policy page. */
    val linkIntent: Intent
        get() = view(PRIVACY_POLICY_URL)

    /** Opens the store's subscription settings for this app, where the user manages or cancels. */
    fun openSettings(activity: Activity) =
        open(activity, view("https://play.google.com/store/account/subscriptions?&package=${context.packageName}"))

    /** Opens the app's store page, where the user rates it. */
    fun openLink(activity: Activity) = open(activity, createIntent())

    /** Opens the terms of use page. */
    fun openOtherLink(activity: Activity) = open(activity, view(TERMS_OF_USE_URL))

    private fun view(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    private fun open(activity: Activity, intent: Intent) {
        try {
            activity.startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            exception.printStackTrace()
        }
    }

    companion object {
        const val PRIVACY_POLICY_URL = "https://mail.example/privacy-policy"
        const val TERMS_OF_USE_URL = "https://mail.example/terms-of-use"
    }
}
