/*
 * Saves a freshly fetched set of categories, packs and templates through the DAO, replacing
 * whatever was stored before.
 */
package app.templates.local

import com.bramerel.editor.data_templates.datasource.local.model.TemplateCategoryItemEntity
import com.bramerel.editor.data_templates.datasource.local.model.TemplateItemEntity
import com.bramerel.editor.data_templates.datasource.local.model.TemplatePackItemEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TemplateLocalDataSource(val dao: TemplateDao) {

    suspend fun saveTemplates(
        categories: List<TemplateCategoryItemEntity>,
        packs: List<TemplatePackItemEntity>,
        templates: List<TemplateItemEntity>,
    ) {
        // The six DAO calls run on the IO dispatcher, so a caller on the main thread is not
        // blocked.
        withContext(Dispatchers.IO) {
            dao.refreshTemplatesData(categories, packs, templates)
        }
    }
}
