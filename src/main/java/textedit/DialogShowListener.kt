package textedit

import android.content.DialogInterface
import com.bramerel.editor.feature_text_edit.TextEditFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Opens the text sheet fully when it shows, so the field is not hidden under the keyboard. */
class DialogShowListener(private val fragment: TextEditFragment) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
