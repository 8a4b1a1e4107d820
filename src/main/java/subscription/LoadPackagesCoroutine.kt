/*
 * Loads the subscription packages into the view model's state. It first publishes a loading state,
 * waits half a second, then suspends until one of the two purchase callbacks resumes it with the
 * offerings result. On success it builds one item per package of the current offering, showing
 * yearly packages with their saving against the first monthly package. A second state update then
 * marks the first item as selected.
 */
package subscription

import app.subscription.OfferingsResultHandler
import app.subscription.PurchaseErrorCallback
import com.bramerel.editor.feature_subscription.SubscriptionViewModel
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import org.joda.time.Period
import result.Result
import util.hasMonths
import util.hasYears

internal suspend fun SubscriptionViewModel.loadPackages() {
    // Replaces the whole state, so any earlier selection, purchase event or restore result is
    // dropped.
    mutableState.setValue(SubscriptionFragmentViewState(packageListResponse = Result.Loading))

    delay(500L)

    // Both callbacks are handed the continuation, so the coroutine stays suspended until one of
    // them resumes it.
    val packageListRes = suspendCancellableCoroutine<Result<Offerings>> { continuation ->
        Purchases.sharedInstance.getOfferingsWith(
            PurchaseErrorCallback(continuation),
            OfferingsResultHandler(continuation)
        )
    }
    val newState = when (packageListRes) {
        is Result.Error -> SubscriptionFragmentViewState(
            packageListResponse = Result.Error(packageListRes.exception)
        )
        Result.Loading -> SubscriptionFragmentViewState(
            packageListResponse = Result.Loading
        )
        is Result.Success -> {
            // With no current offering this is null, and the result is a Success holding an empty
            // list.
            val offerings = packageListRes.data.current?.availablePackages

            // Picks the first package whose ISO 8601 period has a years part. Monthly matching
            // below works the same way with months.
            val yearlyPrice = offerings?.firstOrNull {
                hasYears(Period.parse(it.product.subscriptionPeriod))
            }
            val monthlyPrice = offerings?.firstOrNull {
                hasMonths(Period.parse(it.product.subscriptionPeriod))
            }

            // Percentage saved per month by the yearly plan compared to the monthly plan
            val percentageOff = yearlyPrice?.let { yearPrice ->
                monthlyPrice?.let { monthPrice ->
                    val yearPricePerMonth = yearPrice.product.priceAmountMicros / 12f
                    val monthlyPrice = monthPrice.product.priceAmountMicros.toFloat()
                    // Example: yearly 60,000,000 micros gives 5,000,000 a month. Monthly
                    // 10,000,000 gives (100 × 5,000,000) / 10,000,000 = 50.
                    val result = (100 * (monthlyPrice - yearPricePerMonth)) / monthlyPrice
                    // A yearly plan that costs more per month gives a negative value and shows 0.
                    // A zero monthly price gives NaN or negative infinity, which also shows 0.
                    if (result > 0f) {
                        // Truncates, so 16.67 becomes 16.
                        result.toInt()
                    } else {
                        0
                    }
                }
            } ?: 0

            val itemViewStates = mutableListOf<SubscriptionPackageItemViewState>()
            offerings?.forEach { item ->
                val period = Period.parse(item.product.subscriptionPeriod)
                itemViewStates += SubscriptionPackageItemViewState(
                    purchasablePackage = item,
                    percentageOff = if (hasYears(period)) percentageOff else 0,
                    isSelected = false
                )
            }

            SubscriptionFragmentViewState(
                packageListResponse = Result.Success(itemViewStates),
            )
        }
    }
    mutableState.setValue(newState)

    (currentState.packageListResponse as? Result.Success)?.data?.let {
        currentState.copy().let { vs ->
            it.firstOrNull()?.isSelected = true
            mutableState.setValue(
                vs.copy(selectedPackageItemViewState = it.firstOrNull())
            )
        }
    }
}
