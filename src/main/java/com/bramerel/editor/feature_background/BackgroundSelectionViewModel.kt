/*
 * Holds the background picker's state: a fixed list of six groups built at construction, the
 * picked background, a selection that starts as None and a load state that starts Idle. Picks pass
 * through loadBackground into the private _groups LiveData, which groupsLiveData and groups both
 * expose for the fragment to observe. Image picks count only once their file is downloaded.
 */
package com.bramerel.editor.feature_background

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bramerel.editor.evtenex.R
import hc.UriResolver
import app.imageexport.FileUriProvider
import app.background.BackgroundGroup
import app.background.ui.BackgroundGroupType
import app.background.ui.BackgroundItem
import sg.BackgroundState
import sg.SelectedBackground
import app.hilt.fragments.BackgroundImageItemViewState
import com.bramerel.editor.base_model.DownloadFileState
import java.io.File

class BackgroundSelectionViewModel
    (
    val imageRepository: FileUriProvider,
    private val contentRepository: UriResolver
) : ViewModel() {
    val groupsData: MutableLiveData<List<BackgroundGroupType>> =
        MutableLiveData<List<BackgroundGroupType>>()

    // A getter, so reading _groups, declared further down, happens at call time rather than during
    // initialisation, when it would still be null.
    val groupsLiveData get() = _groups

    val selectedData: MutableLiveData<SelectedBackground> =
        MutableLiveData<SelectedBackground>(
                SelectedBackground.None
            )

    private val _groups = MutableLiveData<BackgroundItem>()

    val stateData: MutableLiveData<BackgroundState> =
        MutableLiveData<BackgroundState>(BackgroundState.Idle)
    var backgroundUri: Uri? = null

    init {
        val groupItems: MutableList<BackgroundGroupType> = ArrayList<BackgroundGroupType>()
        groupItems.add(BackgroundGroupType.MediaImage())
        groupItems.add(BackgroundGroupType.Color())
        groupItems.add(
            BackgroundGroupType.Image(
                R.string.background_group_type_name_image_nature,
                BackgroundGroup.NATURE
            )
        )
        groupItems.add(
            BackgroundGroupType.Image(
                R.string.background_group_type_name_image_white,
                BackgroundGroup.WHITE
            )
        )
        groupItems.add(
            BackgroundGroupType.Image(
                R.string.background_group_type_name_image_paper,
                BackgroundGroup.PAPER
            )
        )
        groupItems.add(
            BackgroundGroupType.Image(
                R.string.background_group_type_name_image_gradient,
                BackgroundGroup.GRADIENT
            )
        )
        // Set with value rather than postValue, so the view model must be built on the main
        // thread, as viewModels() does.
        groupsData.value = groupItems
    }

    /** The picked background, which the screen returns to the editor. */
    val groups get() = _groups
    val selected get() = selectedData
    val state get() = stateData

    /** A colour, image or photo picked on one of the pages becomes the result. */
    fun loadBackground(item: BackgroundItem) {
        _groups.value = item
    }

    /** A background image picked on an image page becomes the result once its file is downloaded. */
    fun onBackgroundImageSelected(viewState: BackgroundImageItemViewState) {
        val state = viewState.maskDownloadFileState
        if (state is DownloadFileState.Completed) {
            val entity = viewState.backgroundImageItemEntity
            loadBackground(
                BackgroundItem.ImageItem(entity.backgroundId, entity.backgroundImageUrl, Uri.fromFile(File(state.filePath)))
            )
        }
    }
}
