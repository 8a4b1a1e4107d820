/*
 * A view model for the share sheet. It exposes four LiveData streams: share options, formats,
 * sizes and qualities. The first two start in Idle and the last two in Pending. It also holds the
 * file and preview bitmap in use, and frees the bitmap when the view model is cleared.
 */
package com.bramerel.editor.evtenex.ui.main.share

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import app.preview.PreviewImageFileCreator
import app.editor.ProjectDataMapper
import result.states.ExportResult
import result.states.SaveResult
import result.states.ShareResult
import result.states.Status2 as Status
import sharing.ShareHelper
import app.projects.ProjectRepository as FileStore

@HiltViewModel
class EditorShareOptionsDialogViewModel @Inject constructor(
    @JvmField val repository: ProjectDataMapper,
    @JvmField val resourceProvider: PreviewImageFileCreator,
    @JvmField val fileStore: FileStore,
    @JvmField val shareHelper: ShareHelper
) : ViewModel() {

    /**
     * Each stream is declared twice. The second name refers to the same object as the first, so a
     * value posted through either name reaches observers of both.
     */
    @JvmField
    val shareOptionsState = MutableLiveData<Status>(Status.Idle)
    @JvmField
    val shareOptions = shareOptionsState

    @JvmField
    val formatState = MutableLiveData<SaveResult>(SaveResult.Idle)
    @JvmField
    val formats = formatState

    @JvmField
    val sizeState = MutableLiveData<ShareResult>(ShareResult.Pending)
    @JvmField
    val sizes = sizeState

    @JvmField
    val qualityState = MutableLiveData<ExportResult>(ExportResult.Pending)
    @JvmField
    val qualities = qualityState

    /**
     * Only the reference is held here. Clearing it in onCleared does not delete the file.
     */
    @JvmField
    var shareFile: File? = null

    @JvmField
    var previewBitmap: Bitmap? = null

    /**
     * Recycling frees the bitmap's pixel memory, so no view may still be drawing it at this point.
     * Nulling the field afterwards keeps a recycled bitmap from being handed out again.
     */
    override fun onCleared() {
        previewBitmap?.recycle()
        previewBitmap = null
        shareFile = null
    }
}
