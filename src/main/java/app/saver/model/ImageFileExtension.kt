package app.saver.model

/** The image formats the bitmap savers write. */
enum class ImageFileExtension {
    PNG,
    JPEG,
}
