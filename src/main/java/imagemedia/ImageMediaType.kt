package imagemedia

/**
 * The kind of a device media entry; the background pages list images only.
 */
enum class ImageMediaType {
    IMAGE
}
