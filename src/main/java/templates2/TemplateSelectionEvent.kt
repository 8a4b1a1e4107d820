package templates2

import com.bramerel.editor.data_templates.datasource.local.model.TemplateItemEntity

/**
 * ProRequiredEvent and TemplateSelectedEvent both carry the chosen TemplateItemEntity; Unspecified carries
 * none.
 */
sealed interface TemplateSelectionEvent{
    object Unspecified : TemplateSelectionEvent

    data class ProRequiredEvent(@JvmField val templateItemEntity: TemplateItemEntity) : TemplateSelectionEvent

    data class TemplateSelectedEvent(@JvmField val templateItemEntity: TemplateItemEntity) : TemplateSelectionEvent
}
