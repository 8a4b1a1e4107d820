package component

import androidx.fragment.app.DialogFragment
import com.bramerel.editor.evtenex.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Base of the app's bottom-sheet dialogs; their Hilt bases extend it. */
abstract class BottomSheetDialogBase : BottomSheetDialogFragment() {

    /**
     * Called from onCreate, before the dialog is built: gives it the app's bottom-sheet dialog
     * theme, which resizes the sheet above the keyboard.
     */
    fun initDialog() {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_Evtenex_BottomSheetDialog)
    }
}
