package templates2

import com.bramerel.editor.data_templates.datasource.local.model.TemplateItemEntity

/**
 * ProRequiredEvent and SelectedEvent both carry the chosen TemplateItemEntity; Unspecified carries
 * none.
 */
sealed interface TemplateSelectionEvent{
    object Unspecified : TemplateSelectionEvent

    data class ProRequiredEvent(val templateItemEntity: TemplateItemEntity) : TemplateSelectionEvent

    data class SelectedEvent(val templateItemEntity: TemplateItemEntity) : TemplateSelectionEvent
}
