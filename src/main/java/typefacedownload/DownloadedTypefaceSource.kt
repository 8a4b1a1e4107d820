package typefacedownload

import android.graphics.Typeface
import app.fonts2.FontLoadState
import app.fonts2.FontTypefaceDataSource
import com.bramerel.editor.base_model.DownloadFileState
import com.bramerel.editor.data_fonts.datasource.fonts.local.model.FontItemEntity
import download2.DownloadFileRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Loads a font file from the content storage: it is downloaded (once, then read from the local
 * copy) and its typeface made from the file. Google fonts (`gf://`) are the other source's.
 */
class DownloadedTypefaceSource(private val downloadFileRepository: DownloadFileRepository) : FontTypefaceDataSource {

    override fun canLoad(fontItemEntity: FontItemEntity): Boolean =
        fontItemEntity.fontUri.isNotEmpty() && !fontItemEntity.fontUri.startsWith("gf://")

    override fun loadFontAsFlow(fontItemEntity: FontItemEntity): Flow<FontLoadState> =
        downloadFileRepository.getDownloadFlow(fontItemEntity.fontUri, false).map {
            when (it) {
                is DownloadFileState.Started -> FontLoadState.Started(fontItemEntity)
                is DownloadFileState.Downloading ->
                    FontLoadState.Loading(fontItemEntity, if (it.contentLength > 0) it.totalReadBytes * 100f / it.contentLength else 0f)
                is DownloadFileState.Completed -> FontLoadState.Success(fontItemEntity, Typeface.createFromFile(it.filePath))
                is DownloadFileState.Failed -> FontLoadState.Failed(fontItemEntity, it.failureReason)
            }
        }
}
