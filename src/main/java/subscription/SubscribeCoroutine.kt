/*
 * Buys the package the user selected. It publishes a Loading event, then suspends until the
 * purchase callback, which is given the data source and the continuation, resumes it. The
 * PurchaseResult is then turned into a Success or Error event on the state.
 */
package subscription

import androidx.fragment.app.FragmentActivity
import app.subscription.PurchaseCallbackImpl
import app.subscription.SubscriptionDataSource
import com.bramerel.editor.data_subscription.model.PurchaseResult
import com.bramerel.editor.feature_subscription.SubscriptionViewModel
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.suspendCancellableCoroutine
import result.Result

internal suspend fun SubscriptionViewModel.subscribe(activity: FragmentActivity) {
    // Returns without any state change when the list has not loaded or no item is selected.
    val selectedProduct = ((currentState.packageListResponse as? Result.Success)?.data?.firstOrNull { it.isSelected })
        ?: return

    mutableState.setValue(
        currentState.copy(
            subscriptionResultEvent = SubscriptionResultEvent.Loading
        )
    )

    // The cast fails with ClassCastException for any other type.
    val dataSource = resources.b as SubscriptionDataSource
    val purchaseResult = suspendCancellableCoroutine<PurchaseResult> { continuation ->
        Purchases.sharedInstance.purchasePackage(
            activity,
            selectedProduct.purchasablePackage,
            PurchaseCallbackImpl(dataSource, continuation)
        )
    }

    when (purchaseResult) {
        is PurchaseResult.Error -> {
            mutableState.setValue(
                currentState.copy(
                    subscriptionResultEvent = SubscriptionResultEvent.Error(
                        error = IllegalStateException(purchaseResult.throwable.message)
                    )
                )
            )
        }

        is PurchaseResult.Success -> {
            mutableState.setValue(
                currentState.copy(
                    subscriptionResultEvent = SubscriptionResultEvent.Success
                )
            )
        }
    }
}
