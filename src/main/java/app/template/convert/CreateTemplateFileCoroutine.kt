/*
 * Turns the view model's current project into a template object, writes it as pretty-printed JSON
 * into the app's external cache directory, and on success passes the file path to the cache
 * manager for upload. The outcome, either a success carrying the path or a failure carrying the
 * exception, is then published into the view state together with the project.
 */
package app.template.convert

import android.os.Environment
import exportresult.ExportResult
import app.imageexport.FileUriProvider as FileDataSource
import app.imageexport.ImageFormat
import app.imageexport.StorageLocation
import com.bramerel.editor.feature_template_creator.TemplateCreatorViewModel
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import com.google.gson.GsonBuilder as j_2

suspend fun TemplateCreatorViewModel.createTemplateFile() {
    // The `!!` throws if the state holds no value at all, while a state with a null project ends
    // the call with no export and no state change.
    val item = state.value!!.project ?: return
    val jsonConverter = templateUseCase.convert(item)
    val fileDirectory = StorageLocation.CACHE
    val fileName = jsonConverter.templateId
    val fileExtension = ImageFormat.JSON
    val context = (fileStore.dataSource as FileDataSource).context
    val directory = when (fileDirectory) {
        StorageLocation.CACHE -> context.externalCacheDir
        StorageLocation.EXTERNAL -> context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    }
    val exportJsonFile = File(directory, "$fileName${fileExtension.extensionName}")
    val result = try {
        val writer = PrintWriter(FileWriter(exportJsonFile))
        // `use` closes the writer even when serialising or writing throws, and the catch below
        // still records that exception.
        writer.use {
            val builder = j_2()
            builder.setPrettyPrinting()
            it.write(builder.create().toJson(jsonConverter))
        }
        ExportResult.ExportSuccess(exportJsonFile.absolutePath)
    } catch (e: Exception) {
        e.printStackTrace()
        ExportResult.ExportFailure(e)
    }
    if (result is ExportResult.ExportSuccess) {
        cacheManager.uploadTemplateItem(item.projectId, result.path)
    }
    mutableState.value = TemplateCreatorFragmentViewState(state.value!!.project, result)
}
