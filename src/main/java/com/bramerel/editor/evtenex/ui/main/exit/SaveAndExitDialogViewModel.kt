/*
 * A view model for the save-and-exit sheet. It holds a navigation event, which starts as Idle, and
 * an optional preview bitmap.
 */
package com.bramerel.editor.evtenex.ui.main.exit

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.exit.dialog.NavigationEvent
import javax.inject.Inject
import app.preview.PreviewImageFileCreator
import app.editor.ProjectDataMapper
import app.projects.ProjectRepository as FileStore

class SaveAndExitDialogViewModel @Inject constructor(
    @JvmField val repository: ProjectDataMapper,
    @JvmField val resourceProvider: PreviewImageFileCreator,
    @JvmField val fileStore: FileStore
) : ViewModel() {

    @JvmField
    val stateHolder = MutableLiveData<NavigationEvent>(NavigationEvent.Idle)

    /**
     * The same LiveData object as stateHolder, exposed under the name the dialog observes.
     */
    @JvmField
    val exitState = stateHolder

    @JvmField
    var previewBitmap: Bitmap? = null
}
