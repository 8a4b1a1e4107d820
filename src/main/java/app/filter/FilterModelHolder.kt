/*
 * Wraps a nullable filter model and exposes it again as filterModel.
 */
package app.filter

import com.bramerel.editor.base_model.EditorViewFilterModel

class FilterModelHolder(val filterAdjustModel: EditorViewFilterModel?) {
    val filterModel get() = filterAdjustModel
}
