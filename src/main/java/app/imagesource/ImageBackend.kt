/*
 * Names the two backends that image loading and URL building can use.
 */
package app.imagesource

enum class ImageBackend{
    FIREBASE ,
    AMAZON
}
