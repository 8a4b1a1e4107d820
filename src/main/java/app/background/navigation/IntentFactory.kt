/*
 * Builds an Intent from a Context on demand through one functional method.
 */
package app.background.navigation

import android.content.Context
import android.content.Intent

fun interface IntentFactory {

    fun createIntent(context: Context): Intent
}
