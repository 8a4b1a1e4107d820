package app.templatedetail

import com.bramerel.editor.data_templates.datasource.local.model.TemplatePackItemEntity
import template.packlist.TemplateItemViewState

/**
 * Rebuilt every time the template pack or the subscription flow emits.
 */
data class TemplatePackDetailFragmentViewState(
    val templatePackItemEntity: TemplatePackItemEntity,
    val templateItems: List<TemplateItemViewState>,
    val isUserSubscribed: Boolean
)
