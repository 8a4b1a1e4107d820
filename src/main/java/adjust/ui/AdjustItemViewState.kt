/*
 * Wraps one adjust item model for display in the adapter.
 */
package adjust.ui

import com.bramerel.editor.data_adjusts.datasource.model.AdjustItemModel

public data class AdjustItemViewState(val adjustItemModel: AdjustItemModel)
