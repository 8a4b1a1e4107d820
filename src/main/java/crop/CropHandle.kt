package crop

/**
 * A handle of an item's rectangle under the finger: the four corners resize, CENTER and
 * RIGHT_CENTER are the other grips, NONE is no handle.
 */
enum class CropHandle {
    NONE,
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
    CENTER,
    RIGHT_CENTER
}

/** Only NONE and RIGHT_CENTER are not taken as a drag handle. */
val CropHandle.isAligned: Boolean
    get() = this != CropHandle.NONE && this != CropHandle.RIGHT_CENTER
