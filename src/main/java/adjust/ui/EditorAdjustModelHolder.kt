/*
 * Holds a list of editor adjust models for passing around together.
 */
package adjust.ui

import com.bramerel.editor.base_model.EditorViewAdjustModel

class EditorAdjustModelHolder(val adjustModels: List<EditorViewAdjustModel>)
