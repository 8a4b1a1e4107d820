package notificationhandlers

import android.content.Context
import android.content.Intent
import app.background.navigation.IntentFactory

/**
 * A tap on a reminder opens the app at its launcher screen.
 */
class OpenAppHandler : IntentFactory {
    override fun createIntent(context: Context): Intent =
        context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).setPackage(context.packageName)
}
