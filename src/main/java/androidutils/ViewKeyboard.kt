package androidutils

import android.view.View

/** Hides the soft keyboard that [this] view has open. */
fun View.hideKeyboard() = MiscUtils.hideKeyboard(this)
