package segmentationdata

import app.segmentation.removal.SegmentationRequest
import app.segmentation.removal.SegmentationResult
import kotlinx.coroutines.flow.Flow

/**
 * Removes the background of a picture.
 */
interface SegmentationRepository {
    fun segment(request: SegmentationRequest): Flow<SegmentationResult>
}
