package rateus2

import androidx.activity.m_2
import com.bramerel.editor.feature_rateus.RateUsDialogFragment
import rateus.RateUsState
import subscription.AppUtils

suspend fun rateUsRatedContinuation(
    fragment: RateUsDialogFragment,
) {
    fragment.viewModel.repository.saveRateUsState(RateUsState.RATED)
    AppUtils.delay(100)
    // requireContext throws once the fragment is detached, so this must precede leaving it.
    fragment.requireContext().startActivity(
        fragment.settingsIntentProvider.createIntent())
    m_2.g(fragment).m()
}
