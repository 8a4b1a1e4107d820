package rateus

/**
 * lastTimestamp is -1 until a state has been saved.
 */
data class RateUsInfo(
    //The time the rate us state was last saved
    val lastTimestamp: Long,

    //The latest saved rate us state
    val latestRateUsState: RateUsState
)
{
    override fun toString(): String
        = "RateUsPreferencesInfo(lastTimestamp=$lastTimestamp, latestRateUsState=$latestRateUsState)"
}
