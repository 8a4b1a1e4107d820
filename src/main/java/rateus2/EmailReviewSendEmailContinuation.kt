package rateus2

import androidx.activity.m_2
import com.bramerel.editor.feature_rateus.EmailReviewDialogFragment
import rateus.RateUsState
import subscription.AppUtils

suspend fun emailReviewSendEmailContinuation(
    fragment: EmailReviewDialogFragment,
) {
    // SEND_EMAIL is saved before the pause and dismissal, so it is recorded even if leaving fails.
    fragment.viewModel.repository.saveRateUsState(RateUsState.SEND_EMAIL)
    AppUtils.delay(100)
    m_2.g(fragment).m()
}
