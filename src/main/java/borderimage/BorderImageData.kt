/*
 * Carries a remote path with stroke, corner radius, colors and project width and height.
 */
package borderimage

data class BorderImageData(
    val remotePath: String,
    val strokeWidthInPixel: Float,
    val cornerRadiusInPixel: Float,
    val strokeColor: Int,
    val placeholderColor: Int,
    val projectWidth: Float,
    val projectHeight: Float
)
