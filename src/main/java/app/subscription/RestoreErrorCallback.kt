/*
 * Resumes a pending restore with RestoreResult.Error. The SDK's error details are replaced by a
 * fixed message, and subscriptionState is left unchanged.
 */
package app.subscription

import com.bramerel.editor.data_subscription.model.RestoreResult
import com.revenuecat.purchases.PurchasesError
import kotlinx.coroutines.CancellableContinuation

internal class RestoreErrorCallback(
    private val continuation: CancellableContinuation<RestoreResult>
) : Function1<PurchasesError, Unit> {

    override fun invoke(error: PurchasesError) {
        continuation.resume(RestoreResult.Error(Throwable("Can not restore subscription")), onCancellation = {})
    }
}
