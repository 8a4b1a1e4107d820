package subscription

import result.Result

/**
 * Only the package list is required; the other fields stay null until a selection, purchase or
 * restore happens.
 */
data class SubscriptionFragmentViewState(
    val packageListResponse: Result<List<SubscriptionPackageItemViewState>>,
    val selectedPackageItemViewState: SubscriptionPackageItemViewState? = null,
    val subscriptionResultEvent: SubscriptionResultEvent? = null,
    val restoreResult: Result<Boolean>? = null
)
