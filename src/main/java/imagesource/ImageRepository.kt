package imagesource

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileNotFoundException
import java.util.UUID

/**
 * Copies a picked image into the app's own files, so the editor and the saved project keep using
 * it after the picker's read grant ends. A file Uri is already local and keeps its path.
 */
class ImageRepository(private val context: Context) {

    /** The copy's path, or null when the Uri can't be read. */
    suspend fun resolvePath(uri: Uri): String? = withContext(Dispatchers.IO) {
        if (uri.scheme == null || uri.scheme == "file") return@withContext uri.path
        val input = try {
            context.contentResolver.openInputStream(uri)
        } catch (e: FileNotFoundException) {
            null
        } catch (e: SecurityException) {
            null
        } ?: return@withContext null
        val file = File(File(context.filesDir, "images").apply { mkdirs() }, "image_" + UUID.randomUUID())
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        file.absolutePath
    }
}
