/*
 * Lists the crop panel's tabs with the tab position each one sits at.
 */
package crop

enum class CropTab(val tabIndex: Int) {
    CROP_TYPE(0),
    CROP_CORNER(1)
}
