/*
 * Stores LIKED_IT, waits 100 ms, then navigates from reviewAskDialog to rateUsDialogFragment along
 * the matching action, passing an empty Bundle.
 */
package rateus2

import android.os.Bundle
import androidx.activity.m_2
import com.bramerel.editor.feature_rateus.ReviewAskDialog
import com.bramerel.editor.evtenex.R
import androidx.navigation.NavOptions
import rateus.RateUsState
import kotlinx.coroutines.delay

suspend fun reviewLikedContinuation(
    dialog: ReviewAskDialog,
) {
    dialog.viewModel.repository.saveRateUsState(RateUsState.LIKED_IT)
    // Navigation runs only after this pause, and because the pop is inclusive, going back from
    // rateUsDialogFragment does not reopen reviewAskDialog.
    delay(100)
    // Pops reviewAskDialog (inclusive) off the back stack while navigating
    m_2.g(dialog).navigate(
        R.id.action_reviewAskDialog_to_rateUsDialogFragment,
        Bundle(),
        NavOptions.Builder().setPopUpTo(R.id.reviewAskDialog, true).build()
    )
}
