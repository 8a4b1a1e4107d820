/*
 * Turns rotation deltas into the rotation to apply to an item's matrix. snapRotation adds each
 * delta to accumulatedRotation and reads the matrix's current angle. It then holds the item
 * (returns 0), returns a value derived from the angle near a right angle, or returns the whole
 * accumulated delta. The accumulator carries over between calls.
 */
package app.editor.snap

import android.graphics.Matrix
import graphics.geometry.getRotationDegrees
import kotlin.math.abs
import kotlin.math.roundToInt

private const val SNAPPING_THRESHOLD = 2f

/**
 * Accumulates rotation deltas and returns the rotation to apply, keeping the item
 * at 0, 90, 180, -180 or -90 degrees while the accumulated rotation stays within
 * the snapping threshold.
 */
class RotationSnapper {

    /**
     * Sum of deltas since the last non-hold result; it keeps growing while the hold at 126 returns
     * and is zeroed at 156.
     */
    private var accumulatedRotation: Float = 0F

    fun snapRotation(
        itemMatrix: Matrix,
        angle: Float
    ): Rotate {

        accumulatedRotation += angle

        val value = itemMatrix.getRotationDegrees()

        val roundedRotation = roundRotator(value).toFloat()
        if (roundedRotation == 0f ||
            roundedRotation == 90f ||
            roundedRotation == 180f ||
            roundedRotation == -180f ||
            roundedRotation == -90f
        ) {
            // The hold returns without resetting the accumulator, so deltas 0.8, 0.8 and 0.8 at a
            // right angle return 0, then 0, then fall through once the sum 2.4 exceeds 2.
            if (abs(accumulatedRotation) <= SNAPPING_THRESHOLD) {
                return Rotate(rotate = 0f)
            }
        }

        // Example: an angle of 89 with 0.5 accumulated rounds to 89, so no hold; movedDegree is
        // 88.5 and |90 - 88.5| = 1.5 < 2, so the result is 89 - 90 = -1.
        val movedDegree = itemMatrix.getRotationDegrees() - accumulatedRotation
        val (newEdge, snapped) = when {
            abs(movedDegree) < SNAPPING_THRESHOLD -> {
                value to true
            }
            abs(90f - movedDegree) < SNAPPING_THRESHOLD -> {
                val newRotation: Float = value + -90f
                newRotation to true
            }
            abs(180f - movedDegree) < SNAPPING_THRESHOLD -> {
                val newRotation: Float = value + -180f
                newRotation to true
            }
            abs(-180f - movedDegree) < SNAPPING_THRESHOLD -> {
                val newRotation: Float = value + -180f
                newRotation to true
            }
            abs(-90f - movedDegree) < SNAPPING_THRESHOLD -> {
                val newRotation: Float = value + 90f
                newRotation to true
            }
            else -> {
                // When no case matches, the full accumulated delta is returned as the rotation.
                accumulatedRotation to false
            }
        }

        accumulatedRotation = 0F

        return Rotate(rotate = newEdge)
    }

    private fun roundRotator(angle: Float): Int {
        return angle.roundToInt()
    }
}
