/*
 * Implements both segmentation interfaces over one ML Kit selfie segmenter. Each segment call
 * emits one value. A missing bitmap or any exception gives Unavailable or an Error result;
 * otherwise the value is removeBackground's output. removeBackground multiplies every pixel's
 * alpha by the matching mask confidence into a new ARGB_8888 bitmap, leaving the input untouched.
 */
package segmentation

import android.graphics.Bitmap
import android.graphics.Color
import app.segmentation.removal.SegmentationRequest
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.segmentation.Segmentation
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await
import segmentationdata.SegmentationRepository
import app.segmentation.removal.SegmentationResult as RemovalResult

/**
 * Background removal with ML Kit selfie segmentation: the mask's confidences (one per pixel, the
 * mask being the picture's size) become the alpha of the picture's pixels.
 */
class SegmentationHelper : Segmenter, SegmentationRepository {

    /**
     * Built once per helper and shared by both segment overloads.
     */
    private val segmenter = Segmentation.getClient(
        SelfieSegmenterOptions.Builder().setDetectorMode(SelfieSegmenterOptions.SINGLE_IMAGE_MODE).build()
    )

    override fun segment(input: SegmentationInput): Flow<SegmentationResult> = flow {
        val bitmap = input.bitmap
        emit(
            if (bitmap == null) SegmentationResult.Unavailable
            else try {
                SegmentationResult.Success(removeBackground(bitmap))
            } catch (e: Exception) {
                SegmentationResult.Unavailable
            }
        )
    }

    override fun segment(request: SegmentationRequest): Flow<RemovalResult> = flow {
        val bitmap = request.bitmap
        emit(
            if (bitmap == null) RemovalResult.Error(IllegalArgumentException("No bitmap to segment"))
            else try {
                RemovalResult.Success(removeBackground(bitmap))
            } catch (e: Exception) {
                RemovalResult.Error(e)
            }
        )
    }

    /** The foreground confidence (0..1) of each pixel, row by row. */
    private suspend fun confidences(bitmap: Bitmap): FloatArray {
        // Rotation 0 means the bitmap is taken as upright.
        val mask = segmenter.process(InputImage.fromBitmap(bitmap, 0)).await()
        val buffer = mask.buffer
        // Each getFloat advances the buffer by four bytes, so mask cell i lands at index i, row by
        // row.
        return FloatArray(mask.width * mask.height) { buffer.getFloat() }
    }

    /** The picture with each pixel's alpha scaled by its foreground confidence. */
    private suspend fun removeBackground(bitmap: Bitmap): Bitmap {
        val confidence = confidences(bitmap)
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        for (i in pixels.indices) {
            // Example: an opaque pixel (alpha 255) with confidence 0.5 gives 127, since toInt
            // truncates 127.5. Confidence 0 makes the pixel fully transparent.
            val alpha = (Color.alpha(pixels[i]) * confidence[i]).toInt()
            // Keeps the RGB bits and replaces the top byte. Alpha stays within 0..255 because
            // confidences lie in 0..1.
            pixels[i] = (alpha shl 24) or (pixels[i] and 0xFFFFFF)
        }
        return Bitmap.createBitmap(pixels, bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
    }
}
