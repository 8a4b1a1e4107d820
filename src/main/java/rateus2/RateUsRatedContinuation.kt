/*
 * Stores RATED, pauses 100 ms, launches the intent from settingsIntentProvider, then pops the back
 * stack.
 */
package rateus2

import androidx.activity.m_2
import com.bramerel.editor.feature_rateus.RateUsDialogFragment
import rateus.RateUsState
import kotlinx.coroutines.delay

suspend fun rateUsRatedContinuation(
    fragment: RateUsDialogFragment,
) {
    fragment.viewModel.repository.saveRateUsState(RateUsState.RATED)
    delay(100)
    // requireContext throws if the fragment is no longer attached to a context.
    fragment.requireContext().startActivity(
        fragment.settingsIntentProvider.createIntent())
    m_2.g(fragment).popBackStack()
}
