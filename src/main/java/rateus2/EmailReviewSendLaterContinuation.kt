/*
 * Follows the same steps as the send-email path but stores SEND_EMAIL_LATER: it saves the state,
 * waits 100 ms and pops the back stack.
 */
package rateus2

import androidx.activity.m_2
import com.bramerel.editor.feature_rateus.EmailReviewDialogFragment
import rateus.RateUsState
import kotlinx.coroutines.delay

suspend fun emailReviewSendLaterContinuation(
    fragment: EmailReviewDialogFragment,
) {
    fragment.viewModel.repository.saveRateUsState(RateUsState.SEND_EMAIL_LATER)
    delay(100)
    m_2.g(fragment).popBackStack()
}
