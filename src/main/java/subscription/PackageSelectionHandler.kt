/*
 * Handles a tap on a subscription package. It reads the view model's current state and rebuilds
 * the package list so the selection flag follows the tapped item's product sku. It then writes the
 * new list and the tapped item back as one updated state. Nothing happens unless the list has
 * loaded successfully.
 */
package subscription

import com.bramerel.editor.feature_subscription.SubscriptionFragment
import result.Result

class PackageSelectionHandler(
    private val fragment: SubscriptionFragment
) : (SubscriptionPackageItemViewState) -> Unit {
    override fun invoke(itemViewState: SubscriptionPackageItemViewState) {
        // If the state is null or the package list is not a Result.Success, the tap is ignored.
        fragment.viewModel.mutableState.getValue()?.let { state ->
            if (state.packageListResponse is Result.Success) {
                val updatedList = arrayListOf<SubscriptionPackageItemViewState>()

                state.packageListResponse.data.forEach {
                    updatedList.add(
                        SubscriptionPackageItemViewState(
                            purchasablePackage = it.purchasablePackage,
                            percentageOff = it.percentageOff,
                            isSelected = it.purchasablePackage.product.sku == itemViewState.purchasablePackage.product.sku
                        )
                    )
                }

                // copy keeps every other state field and replaces only the list and the selected
                // item.
                fragment.viewModel.mutableState.setValue(
                    state.copy(
                        packageListResponse = Result.Success(updatedList),
                        selectedPackageItemViewState = itemViewState
                    )
                )
            }
        }
    }
}
