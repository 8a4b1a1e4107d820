package segmentation

/**
 * Defaults to zero so a new record starts with no recorded uses.
 */
data class SegmentationPreferencesInfo(val totalUsedCount: Int = 0)
