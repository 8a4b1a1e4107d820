package editor.converter

import app.fonts2.FontLoadState
import com.bramerel.editor.base_model.DownloadFileState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

/**
 * The local path of a download once it has ended, whether it completed or failed.
 */
fun Flow<DownloadFileState>.mapToFilePath(): Flow<String> =
    FilePathFlow(filter { it is DownloadFileState.Completed || it is DownloadFileState.Failed })

/**
 * The typeface of a font load once it has ended; null when it failed.
 */
fun Flow<FontLoadState>.mapToTypeface(): Flow<android.graphics.Typeface?> =
    TypefaceFlow(filter { it is FontLoadState.Success || it is FontLoadState.Failed })

/**
 * Waits for the first value of the flow.
 */
suspend fun <T> Flow<T>.loadFlowSingleAsync(): T = first()
