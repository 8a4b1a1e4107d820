package database

import app.templates.local.TemplateViewItemListType
import com.bramerel.editor.base_model.TemplateProjectSize
import com.bramerel.editor.data_templates.datasource.remote.model.TemplatePackType
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateViewItem
import com.google.gson.Gson

/**
 * Room column converters of the template database. Size and view items are stored as JSON and read
 * back with [gson], which the DI sets (with the template subtype adapters) before the database is
 * built.
 */
object TemplateTypeConverters {

    @JvmField
    var gson: Gson? = null

    @JvmStatic
    fun toTemplateProjectSize(templateSizeJsonString: String): TemplateProjectSize =
        gson?.fromJson(templateSizeJsonString, TemplateProjectSize::class.java)
            ?: throw IllegalStateException("initialize your type converter")

    @JvmStatic
    fun toTemplateViewItemList(templateViewItemJsonString: String): List<TemplateViewItem> =
        gson?.fromJson<List<TemplateViewItem>>(templateViewItemJsonString, TemplateViewItemListType().type)
            ?: throw IllegalStateException("initialize your type converter")

    // Packs are stored by their constant name (see PackInsertAdapter).
    @JvmStatic
    fun toTemplatePackType(templatePackType: String): TemplatePackType = TemplatePackType.valueOf(templatePackType)
}
