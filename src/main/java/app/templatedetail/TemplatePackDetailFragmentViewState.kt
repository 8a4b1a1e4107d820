/*
 * Pack detail screen state; @JvmField exposes the pack and subscription flag as plain Java fields.
 */
package app.templatedetail

import com.bramerel.editor.data_templates.datasource.local.model.TemplatePackItemEntity
import template.packlist.TemplateItemViewState

data class TemplatePackDetailViewState(
    @JvmField val templatePack: TemplatePackItemEntity,
    val templateItems: List<TemplateItemViewState>,
    @JvmField val isUserSubscribed: Boolean
)
