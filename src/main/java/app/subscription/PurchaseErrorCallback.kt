/*
 * Error callback for an offerings request. It wraps the PurchasesError in a PurchaseErrorThrowable
 * and resumes the waiting coroutine with Result.Error, so the failure reaches the caller as a
 * value rather than a thrown exception.
 */
package app.subscription

import com.bramerel.editor.data_subscription.model.PurchaseErrorThrowable
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchasesError
import kotlinx.coroutines.CancellableContinuation
import result.Result

internal class PurchaseErrorCallback(
    private val cont: CancellableContinuation<Result<Offerings>>
) : Function1<PurchasesError, Unit> {

    override fun invoke(error: PurchasesError) {
        cont.resume(Result.Error(PurchaseErrorThrowable(error)), onCancellation = {})
    }
}
