/*
 * Chooses between cache and external storage as the place to keep a file.
 */
package app.imageexport

enum class StorageLocation {
    CACHE,
    EXTERNAL,
}
