/*
 * Carries one batch of overlay categories, packs and items, captured at construction. On each
 * invocation it replaces all stored overlay data with that batch.
 */
package app.overlay.dao

import com.bramerel.editor.data_overlay.datasource.local.model.OverlayCategoryItemEntity
import com.bramerel.editor.data_overlay.datasource.local.model.OverlayItemEntity
import com.bramerel.editor.data_overlay.datasource.local.model.OverlayPackItemEntity

class SaveOverlaysAction(
    private val localDataSource: OverlayLocalDataSource,
    private val categories: List<OverlayCategoryItemEntity>,
    private val packs: List<OverlayPackItemEntity>,
    private val items: List<OverlayItemEntity>,
) {
    suspend operator fun invoke() {
        // Goes through refreshOverlaysData, so previously stored overlays not in this batch are
        // deleted.
        localDataSource.overlayDao.refreshOverlaysData(
            categories,
            packs,
            items,
        )
    }
}
