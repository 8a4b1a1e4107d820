/*
 * Restores purchases: it publishes a loading restore result, then maps the RestoreResult from
 * resources.g() into restoreResult. Each update uses copy, so the other state fields are kept.
 */
package subscription

import com.bramerel.editor.data_subscription.model.RestoreResult
import com.bramerel.editor.feature_subscription.SubscriptionViewModel
import result.Result

internal suspend fun SubscriptionViewModel.restorePurchase() {
    mutableState.setValue(
        currentState.copy(
            restoreResult = Result.Loading
        )
    )
    when (val restoreResult: RestoreResult = resources.g()) {
        is RestoreResult.Success -> {
            mutableState.setValue(
                currentState.copy(
                    restoreResult = Result.Success(restoreResult.hasSubscription)
                )
            )
        }

        is RestoreResult.Error -> {
            mutableState.setValue(
                currentState.copy(
                    restoreResult = Result.Error(restoreResult.throwable)
                )
            )
        }
    }
}
