/*
 * Holds two Int values for one feature cover, exposed as plain JVM fields instead of getters.
 */
package subscription

data class SubscriptionFeatureCoverItemViewState(
    @JvmField val featureCoverRes: Int,
    @JvmField val featureCoverTitle: Int
)
