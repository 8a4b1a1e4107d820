package subscription

/**
 * Passed whole to the cover binding. Equal field values make equal instances.
 */
data class SubscriptionFeatureCoverItemViewState(
    val featureCoverRes: Int,
    val featureCoverTitle: Int
)
