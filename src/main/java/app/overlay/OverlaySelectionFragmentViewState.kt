/*
 * View state carrying the list of overlay categories to display.
 */
package app.overlay

import com.bramerel.editor.data_overlay.datasource.local.model.OverlayCategoryItemEntity

data class OverlaySelectionFragmentViewState(
    val overlayCategories: List<OverlayCategoryItemEntity>
)
