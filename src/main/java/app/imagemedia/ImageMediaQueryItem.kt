package app.imagemedia

/**
 * One image of a media query: its MediaStore row id, its content URI as text and the name it is
 * listed under.
 */
data class ImageMediaQueryItem(
    val id: Long,
    val dataPath: String,
    val bucketName: String
)
