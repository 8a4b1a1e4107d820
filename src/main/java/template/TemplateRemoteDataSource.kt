/*
 * Loads the template category list in two steps. First it resolves a download URL for the
 * templates JSON through the selected provider. Then it fetches and parses that URL with
 * TemplateApi. Resolution failures and thrown exceptions both become Failed.
 */
package template

import app.download.DownloadResult
import app.download.DownloadUrlResolver
import kotlin.coroutines.cancellation.CancellationException
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateCategoriesResponse

class TemplateRemoteDataSource(
    private val api: TemplateApi,
    private val assetSource: DownloadUrlResolver
) {

    suspend fun getTemplates(): TemplateCategoriesResponse = try {

        //remote list

        //get file url

        val urlResult = assetSource.selectProvider()
            .fetchDownloadUrl("templates/templates_v2.json")

        //fetch from url

        when (urlResult) {
            is DownloadResult.Failure -> TemplateCategoriesResponse.Failed(urlResult.exception)
            is DownloadResult.Success -> {
                val remoteList = api.getTemplateCategories(urlResult.downloadableURL)
                TemplateCategoriesResponse.Success(remoteList)
            }
        }

    } catch (exception: CancellationException) {
        // Cancellation is rethrown so coroutine cancellation still propagates instead of being
        // turned into Failed by the catch below.
        throw exception
    } catch (exception: Exception) {
        TemplateCategoriesResponse.Failed(exception)
    }

}
