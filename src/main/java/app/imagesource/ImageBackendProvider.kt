/*
 * Exposes which image backend an implementation belongs to.
 */
package app.imagesource

interface ImageBackendProvider {
    val backendType: ImageBackend
}
