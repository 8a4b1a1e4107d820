/*
 * Success callback that resumes a suspended offerings request with Result.Success. Its empty
 * onCancellation releases nothing.
 */
package app.subscription

import com.revenuecat.purchases.Offerings
import kotlinx.coroutines.CancellableContinuation
import result.Result

internal class OfferingsResultHandler(
    private val cont: CancellableContinuation<Result<Offerings>>
) : Function1<Offerings, Unit> {

    override fun invoke(offerings: Offerings) {
        cont.resume(Result.Success(offerings), onCancellation = {})
    }
}
