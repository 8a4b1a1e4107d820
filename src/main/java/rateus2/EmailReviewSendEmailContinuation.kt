/*
 * Saves the SEND_EMAIL rate-us state through the fragment's view model repository, waits 100 ms,
 * then pops the back stack.
 */
package rateus2

import androidx.activity.m_2
import com.bramerel.editor.feature_rateus.EmailReviewDialogFragment
import rateus.RateUsState
import kotlinx.coroutines.delay

suspend fun emailReviewSendEmailContinuation(
    fragment: EmailReviewDialogFragment,
) {
    fragment.viewModel.repository.saveRateUsState(RateUsState.SEND_EMAIL)
    delay(100)
    m_2.g(fragment).popBackStack()
}
