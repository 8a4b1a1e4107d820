/*
 * Defines storage access for template packs, categories and templates: streams and one-shot reads,
 * bulk inserts, per-table clears, and a default method that replaces the whole stored data set.
 * Packs are looked up by type or id, and templates by id.
 */
package app.templates.local

import com.bramerel.editor.data_templates.datasource.local.model.TemplateCategoryItemEntity
import com.bramerel.editor.data_templates.datasource.local.model.TemplateItemEntity
import com.bramerel.editor.data_templates.datasource.local.model.TemplatePackItemEntity
import com.bramerel.editor.data_templates.datasource.local.model.TemplatePackWithTemplateList
import kotlinx.coroutines.flow.Flow

interface TemplateDao {

    fun observeTemplatePacks(packType: String): Flow<List<TemplatePackWithTemplateList>>

    suspend fun insertPacks(packs: List<TemplatePackItemEntity>)

    suspend fun insertCategories(categories: List<TemplateCategoryItemEntity>)

    suspend fun insertTemplates(templates: List<TemplateItemEntity>)

    suspend fun deleteCategories()

    suspend fun deletePacks()

    suspend fun deleteTemplates()

    suspend fun getPackWithTemplates(packType: String): List<TemplatePackWithTemplateList>

    fun observePackWithTemplates(packId: String): Flow<TemplatePackWithTemplateList?>

    fun observeCategories(): Flow<List<TemplateCategoryItemEntity>>

    suspend fun getTemplateById(id: String): TemplateItemEntity?

    suspend fun refreshTemplatesData(
        categories: List<TemplateCategoryItemEntity>,
        packs: List<TemplatePackItemEntity>,
        templates: List<TemplateItemEntity>,
    ) {
        // All three tables are cleared before any insert, so rows missing from the new lists do
        // not survive, and empty lists leave the tables empty.
        deleteCategories()
        deletePacks()
        deleteTemplates()
        insertCategories(categories)
        insertPacks(packs)
        insertTemplates(templates)
    }
}
