/*
 * Uploads a local file to remote storage under a key built from the template item id and the
 * file's name, then suspends until storage reports a completed transfer and returns that remote
 * path. The response flow from storage passes through a filter that drops every response whose
 * state is not COMPLETED, is then mapped to its remote path, and is read with first(). first()
 * stops collecting after the first completed response and throws NoSuchElementException if the
 * flow ends without one.
 */
package app.template.uploader

import com.bramerel.editor.data_uploader.model.FileUploaderRequest
import com.bramerel.editor.data_uploader.model.FileUploaderResponse
import com.bramerel.editor.data_uploader.model.UploadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import paths.PathResolver
import storage.ViewItemFactory
import java.io.File

class TemplateItemUploader(
    private val storage: ViewItemFactory,
    private val pathResolver: PathResolver
) {
    suspend fun uploadTemplateItem(templateItemId: String, filePath: String): String {
        val fileNameWithExtension = File(filePath).name
        // Only the last path segment is kept: id "42" and "/sdcard/a/photo.png" give
        // "templates/42/photo.png", so two files with the same name under one id share a key.
        val remotePath = "templates/$templateItemId/$fileNameWithExtension"
        val request = FileUploaderRequest(remotePath, filePath)
        
        return storage.upload(request)
            .filterCompleted()
            .firstRemotePath()
    }
    
    private fun Flow<FileUploaderResponse>.filterCompleted(): Flow<FileUploaderResponse> =
        FileUploadFlow(this)
    
    private class FileUploadFlow(private val upstream: Flow<FileUploaderResponse>) : Flow<FileUploaderResponse> {
        override suspend fun collect(collector: FlowCollector<FileUploaderResponse>) {
            // Each collect of this flow starts a fresh collection of the upstream storage flow.
            upstream.collect(CompletedFilterCollector(collector))
        }
    }
    
    private class CompletedFilterCollector(
        private val downstream: FlowCollector<FileUploaderResponse>
    ) : FlowCollector<FileUploaderResponse> {
        override suspend fun emit(value: FileUploaderResponse) {
            if (value.transferState == UploadState.COMPLETED) {
                downstream.emit(value)
            }
        }
    }
    
    private suspend fun Flow<FileUploaderResponse>.firstRemotePath(): String {
        // first() ends the upstream collection by cancellation as soon as one path arrives.
        return RemotePathFlow(this).first()
    }
    
    private class RemotePathFlow(private val upstream: Flow<FileUploaderResponse>) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            upstream.collect(RemotePathCollector(collector))
        }
    }
    
    private class RemotePathCollector(
        private val downstream: FlowCollector<String>
    ) : FlowCollector<FileUploaderResponse> {
        override suspend fun emit(value: FileUploaderResponse) {
            downstream.emit(value.remotePath)
        }
    }
}
