package segmentation

/**
 * Defaults to zero so a new record starts with no recorded uses.
 */
data class SegmentationPreferencesInfo(val totalUsedCount: Int = 0) {
    // The names the segmentation panel reads the count by
    val count: Int get() = totalUsedCount
    val usedCount: Int get() = totalUsedCount
}
