/*
 * Fetches overlay categories from the remote source and stores them locally as three flat lists.
 * loadOverlays walks the nested response of categories, packs and overlays, gives each pack its
 * category id and each overlay its pack id, then saves all three lists in one save action on the
 * IO dispatcher. The completion callback runs only after a successful save, so the caller hears
 * nothing when the fetch is skipped or fails.
 */
package app.overlay3

import android.util.Log
import app.overlay.dao.OverlayLocalDataSource
import app.overlay.dao.SaveOverlaysAction
import app.overlay2.OverlayRemoteDataSource
import com.bramerel.editor.data_overlay.datasource.local.model.OverlayCategoryItemEntity
import com.bramerel.editor.data_overlay.datasource.local.model.OverlayItemEntity
import com.bramerel.editor.data_overlay.datasource.local.model.OverlayPackItemEntity
import com.bramerel.editor.data_overlay.datasource.remote.model.OverlayCategoriesResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OverlayRepository(
    val localDataSource: OverlayLocalDataSource,
    private val remoteDataSource: OverlayRemoteDataSource
) {
    suspend fun loadOverlays(shouldFetch: Boolean, onComplete: () -> Unit) {
        // When shouldFetch is false, nothing is fetched and onComplete is not called.
        if (!shouldFetch) return
        when (val response = remoteDataSource.getOverlays()) {
            is OverlayCategoriesResponse.Success -> {
                // The lists are filled parents before children; for example, one category with two
                // packs of three overlays each gives 1, 2 and 6 entries.
                val categories = mutableListOf<OverlayCategoryItemEntity>()
                val packs = mutableListOf<OverlayPackItemEntity>()
                val overlays = mutableListOf<OverlayItemEntity>()

                for (category in response.overlayCategoryRemoteItems) {
                    categories.add(
                        OverlayCategoryItemEntity(
                            overlayCategoryId = category.categoryId,
                            overlayCategoryName = category.categoryName
                        )
                    )

                    // Each pack is stored with the enclosing category's id, which links the flat
                    // rows in place of the nesting.
                    for (pack in category.zalreRen) {
                        packs.add(
                            OverlayPackItemEntity(
                                overlayPackId = pack.overlayPackId,
                                overlayCategoryId = category.categoryId,
                                overlayPackName = pack.overlayPackName
                            )
                        )

                        for (overlay in pack.overlays) {
                            overlays.add(
                                OverlayItemEntity(
                                    overlayId = overlay.overlayId,
                                    overlayPackId = pack.overlayPackId,
                                    overlayPreviewUrl = overlay.overlayPreviewUrl,
                                    overlayUrl = overlay.overlayUrl
                                )
                            )
                        }
                    }
                }
                // The save runs only once all three lists are built, and onComplete waits for it
                // to finish.
                withContext(Dispatchers.IO){
                    SaveOverlaysAction(localDataSource,
                        categories,
                        packs,
                        overlays
                    )()
                }

                onComplete()
            }

            is OverlayCategoriesResponse.Failed -> {
                // A failure is only logged, and onComplete is skipped, just as it is for any other
                // response type.
                Log.v("TEST", "Failed ${response.throwable}")
            }

            else -> {

            }
        }
    }

}
