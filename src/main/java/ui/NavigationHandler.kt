package ui

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.bramerel.editor.evtenex.ui.main.MainActivity

/**
 * Leaves onboarding: opens the main screen and closes the welcome activity, so back does not
 * return to it.
 */
class NavigationHandler {
    fun navigate(activity: AppCompatActivity) {
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }
}
