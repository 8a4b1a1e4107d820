package rateus2

import android.os.Bundle
import androidx.activity.m_2
import com.bramerel.editor.feature_rateus.ReviewAskDialog
import com.bramerel.editor.evtenex.R
import j1.e0_2
import rateus.RateUsState
import subscription.AppUtils

suspend fun reviewLikedContinuation(
    dialog: ReviewAskDialog,
) {
    // LIKED_IT is stored before navigating to the rate-us dialog, which gets only an empty Bundle.
    dialog.viewModel.repository.saveRateUsState(RateUsState.LIKED_IT)
    AppUtils.delay(100)
    // Pops reviewAskDialog (inclusive) off the back stack while navigating
    m_2.g(dialog).j(
        R.id.action_reviewAskDialog_to_rateUsDialogFragment,
        Bundle(),
        e0_2(false, false, R.id.reviewAskDialog, true, false, -1, -1, -1, -1)
    )
}
