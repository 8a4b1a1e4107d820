package segmentation

import kotlinx.coroutines.flow.Flow

/**
 * Finds the foreground of a picture as a mask.
 */
interface Segmenter {
    fun segment(input: SegmentationInput): Flow<SegmentationResult>
}
