/*
 * Stores RATE_LATER for the rate-us dialog, then pops the back stack after a 100 ms pause.
 */
package rateus2

import androidx.activity.m_2
import com.bramerel.editor.feature_rateus.RateUsDialogFragment
import rateus.RateUsState
import kotlinx.coroutines.delay

suspend fun rateUsLaterContinuation(
    fragment: RateUsDialogFragment,
) {
    fragment.viewModel.repository.saveRateUsState(RateUsState.RATE_LATER)
    delay(100)
    m_2.g(fragment).popBackStack()
}
