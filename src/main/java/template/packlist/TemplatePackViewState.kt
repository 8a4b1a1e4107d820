/*
 * Holds one pack's id, name, type and template states, which the adapter renders as one row.
 */
package template.packlist

import com.bramerel.editor.data_templates.datasource.remote.model.TemplatePackType

class TemplatePackViewState(
    val templatePackId: String,
    val templatePackName: String,
    val templatePackType: TemplatePackType,
    val templateItemViewStates: List<TemplateItemViewState>
)
