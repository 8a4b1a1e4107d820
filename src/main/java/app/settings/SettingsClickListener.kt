/*
 * Handles clicks on settings rows. It reaches everything through the wrapped fragment: the view
 * model's userIdProvider, requireContext for the clipboard, settingsIntentProvider for the share
 * text, and startActivity. The fragment must be attached when a click arrives, because
 * requireContext throws otherwise.
 */
package app.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.bramerel.editor.feature_settings.SettingsFragment

// Action 0 copies the user ID to the clipboard; any other action shares the app's store link.
class SettingsClickListener(private val fragment: SettingsFragment, val action: Int) : View.OnClickListener {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onClick(view: View?) {
        when (action) {
            DEFAULT_VALUE -> {
                // When the provider returns null, nothing is written to the clipboard.
                fragment.viewModel.userIdProvider.getUserId()?.let {
                    val clipboard = fragment.requireContext().getSystemService(Context
                            .CLIPBOARD_SERVICE) as ClipboardManager
                    // "Copied!" is only the clip's label; the clip's text is the user ID.
                    val clip = ClipData.newPlainText("Copied!", it)
                    clipboard.setPrimaryClip(clip)
                }
            }
            else -> {
                with(fragment.settingsIntentProvider) {
                    val intent = Intent().apply {
                        // Inside apply the innermost receiver is the Intent, so this sets
                        // Intent.action and leaves the listener's action field alone.
                        action = Intent.ACTION_SEND
                        // The package name comes from context on the settingsIntentProvider
                        // receiver and becomes the id query value.
                        val text = "Hey check out app at: https://play.google.com/store/apps/details?id=${context.packageName}"
                        putExtra(Intent.EXTRA_TEXT, text)
                        type = "text/plain"
                    }
                    // The intent is started as it is, without a chooser.
                    fragment.startActivity(intent)
                }
            }
        }
    }
}
