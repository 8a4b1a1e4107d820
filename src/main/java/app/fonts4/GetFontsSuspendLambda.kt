/*
 * Runs the repository's refresh-then-read steps inside a flow builder and forwards the dao's
 * observeFonts flow to the collector instead of returning a list.
 */
package app.fonts4

import com.bramerel.editor.data_fonts.datasource.fonts.local.model.FontItemEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.withContext

suspend fun GetFontsSuspendLambda(
    this_: FlowCollector<List<FontItemEntity>>,
    repository: FontsRepository,
    forceRefresh: Boolean,
    onResult: suspend () -> Unit
): Unit
{
    if (!repository.fontsLocalDataSource.hasAnyFonts() || forceRefresh) {
        val fontsRemoteResponse = repository.remoteSource.getFonts()
        // A failed fetch stores nothing and skips onResult, but the stored fonts are still
        // emitted.
        val fontItemResponse = repository.mapToEntity(fontsRemoteResponse)
            ?: return this_.emitAll(repository.fontsLocalDataSource.dao.observeFonts())
        // Store the fetched fonts off the main thread
        withContext(Dispatchers.IO) {
            repository.fontsLocalDataSource.dao.insertFonts(fontItemResponse)
        }
        // onResult is called before any fonts are emitted.
        onResult()
    }

    return this_.emitAll(repository.fontsLocalDataSource.dao.observeFonts())
}
