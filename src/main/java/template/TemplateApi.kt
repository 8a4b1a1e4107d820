package template

import com.bramerel.editor.data_templates.datasource.remote.model.TemplateCategoryRemoteItem
import wn.f_2
import wn.y_2

/**
 * Called with the download URL from the resolver as the path.
 */
internal interface TemplateApi {
    @f_2
    suspend fun getTemplateCategories(@y_2 path: String): List<TemplateCategoryRemoteItem>
}
