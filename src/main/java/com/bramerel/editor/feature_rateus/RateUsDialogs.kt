package com.bramerel.editor.feature_rateus

import android.content.Intent
import android.view.View
import androidx.core.net.toUri
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.bramerel.editor.evtenex.R

/** The app's page on the Play Store. */
const val STORE_URL = "https://play.google.com/store/apps/details?id=com.bramerel.editor"

/**
 * Called from a rate-us dialog's onCreate, before its dialog is built: gives it the app's
 * full-screen dialog theme.
 */
fun DialogFragment.as_fullscreen_dialog_style() {
    setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_Evtenex_FullScreenDialog)
}

/** Shares the app: a plain-text message with its store link, for the system chooser. */
fun Fragment.getIntent3(): Intent = Intent(Intent.ACTION_SEND).apply {
    putExtra(Intent.EXTRA_TEXT, "Hey check out app at: $STORE_URL")
    type = "text/plain"
}

/** Opens a mail app on a message to the app's support address with the given subject. */
fun View.showEmail123(subject: String) {
    val email = Intent(Intent.ACTION_SENDTO, "mailto:contact@mail.example".toUri())
        .putExtra(Intent.EXTRA_SUBJECT, subject)
    context.startActivity(Intent.createChooser(email, "Send email..."))
}
