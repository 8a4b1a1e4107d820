/*
 * Retrofit interface that GETs the template category list from a full URL passed on each call.
 */
package template

import com.bramerel.editor.data_templates.datasource.remote.model.TemplateCategoryRemoteItem
import retrofit2.http.GET
import retrofit2.http.Url

interface TemplateApi {
    @GET
    suspend fun getTemplateCategories(@Url path: String): List<TemplateCategoryRemoteItem>
}
