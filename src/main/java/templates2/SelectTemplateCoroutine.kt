/*
 * Looks up a template by id in the local database and selects it. An unknown id does nothing.
 */
package templates2

import com.bramerel.editor.feature_templates.TemplateSelectionViewModel

internal suspend fun TemplateSelectionViewModel.selectTemplateCoroutine(
        templateId: String
) {
    val templateItemEntity =
            templateDataLoader.templateRepository.localDataSource.dao.getTemplateById(templateId)
                    ?: return

    selectTemplate(templateItemEntity)
}
