/*
 * Maps the backend provider reported by the adjust items provider onto the matching image backend,
 * re-reading it on every access.
 */
package cloud.storage

import app.adjust.AdjustItemsProvider
import app.imagesource.ImageBackend
import app.imagesource.ImageBackendProvider
import cloud.backend.BackendProvider

class StorageProviderMapper(
    private val storage: AdjustItemsProvider
) : ImageBackendProvider {
    override val backendType: ImageBackend get() = when (storage.backendProvider) {
        BackendProvider.FIREBASE -> ImageBackend.FIREBASE
        BackendProvider.AMAZON -> ImageBackend.AMAZON
    }
}
