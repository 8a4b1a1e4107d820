/*
 * Fetches fonts from a remote source into local storage and always returns them from storage. A
 * network fetch happens only when storage is empty or a refresh is forced. A failed fetch returns
 * the stored fonts without changing them. getFontsSync returns the list once, while getFonts runs
 * the same steps inside a flow.
 */
package app.fonts4

import app.fonts.local.FontsLocalDataSource
import app.fonts.remote.FontsRemoteDataSource
import com.bramerel.editor.data_fonts.datasource.fonts.local.model.FontItemEntity
import com.bramerel.editor.data_fonts.datasource.fonts.remote.model.FontsRemoteResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class FontsRepository(
    val remoteSource: FontsRemoteDataSource,
    val fontsLocalDataSource: FontsLocalDataSource,
) {
    suspend fun getFontsSync(forceRefresh: Boolean, onResult: suspend (Unit) -> Unit): List<FontItemEntity> {
        // Example: with fonts already stored and forceRefresh false, no network call is made and
        // the stored list is returned.
        if (!fontsLocalDataSource.hasAnyFonts() || forceRefresh) {
            val fontsRemoteResponse = remoteSource.getFonts()
            // A Failed response maps to null, which returns the stored fonts untouched.
            val fontItemResponse = mapToEntity(fontsRemoteResponse) ?: return fontsLocalDataSource.dao.getFonts()
            // Store the fetched fonts off the main thread
            withContext(Dispatchers.IO) {
                fontsLocalDataSource.dao.insertFonts(fontItemResponse)
            }
            // onResult runs only after a successful fetch has been stored, never on a cache hit or
            // a failed fetch.
            onResult(Unit)
        }

        return fontsLocalDataSource.dao.getFonts()
    }

    /** The stored fonts as a flow, after the same refresh as getFontsSync (GetFontsSuspendLambda). */
    fun getFonts(forceRefresh: Boolean, onLoaded: suspend () -> Unit): Flow<List<FontItemEntity>> =
        flow { GetFontsSuspendLambda(this, this@FontsRepository, forceRefresh, onLoaded) }

    suspend fun mapToEntity(response: FontsRemoteResponse): List<FontItemEntity>? =
        when (response) {
            is FontsRemoteResponse.Failed -> null
            is FontsRemoteResponse.Success -> response.fonts.map {
                // A missing isPro value is treated as false.
                FontItemEntity(it.fontId, it.fontName, it.fontUri, it.fontPreviewUri, it.isPro ?: false)
            }
        }
}
