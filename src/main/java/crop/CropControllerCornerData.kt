/*
 * Holds one integer radius for each of the four crop corners.
 */
package crop

data class CropControllerCornerData(
        val topLeftCorner: Int,
        val topRightCorner: Int,
        val bottomLeftCorner: Int,
        val bottomRightCorner: Int,
)
