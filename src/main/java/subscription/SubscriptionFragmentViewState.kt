/*
 * Holds the subscription screen state: the package list load result, the selected item, the latest
 * purchase event and the restore result. The last three stay null until set.
 */
package subscription

import result.Result

data class SubscriptionFragmentViewState(
    @JvmField val packageListResponse: Result<List<SubscriptionPackageItemViewState>>,
    @JvmField val selectedPackageItemViewState: SubscriptionPackageItemViewState? = null,
    @JvmField val subscriptionResultEvent: SubscriptionResultEvent? = null,
    @JvmField val restoreResult: Result<Boolean>? = null
) {
    /** The packages to list: none until they have loaded. */
    val packages: List<SubscriptionPackageItemViewState>
        get() = (packageListResponse as? Result.Success)?.data.orEmpty()
}
