/*
 * Wraps one background color entity as the state of one list item.
 */
package app.background.colors

import com.bramerel.editor.data_background.color.datasource.local.model.BackgroundColorItemEntity

data class BackgroundColorItemViewState(
    @JvmField val backgroundColorItemEntity: BackgroundColorItemEntity
)
