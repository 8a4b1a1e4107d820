/*
 * Function object for template clicks that passes the clicked item's template entity to the
 * fragment's selection view model.
 */
package app.templatedetail

import com.bramerel.editor.feature_templates.packdetail.TemplatePackDetailFragment
import template.packlist.TemplateItemViewState

class TemplateSelectionHandler(
    private val fragment: TemplatePackDetailFragment
) : (TemplateItemViewState) -> Unit {
    override fun invoke(item: TemplateItemViewState) {
        fragment.templateSelectionViewModel.selectTemplate(item.templateItemEntity)
    }
}
