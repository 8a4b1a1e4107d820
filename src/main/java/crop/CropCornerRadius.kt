/*
 * Describes a radius change for one crop corner, or for all of them, carrying the new radius.
 */
package crop

sealed class CropCornerRadius {
    data class All(val cornerRadius: Int) : CropCornerRadius()
    data class TopLeft(val cornerRadius: Int) : CropCornerRadius()
    data class TopRight(val cornerRadius: Int) : CropCornerRadius()
    data class BottomLeft(val cornerRadius: Int) : CropCornerRadius()
    data class BottomRight(val cornerRadius: Int) : CropCornerRadius()
}
