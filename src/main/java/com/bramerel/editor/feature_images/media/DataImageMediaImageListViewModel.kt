/*
 * Holds the paged media-image list state and starts loading the first page as soon as the
 * ViewModel is built.
 */
package com.bramerel.editor.feature_images.media

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.CommonUtils
import app.hilt.fragment.loadPage
import app.hilt.fragment.MediaImageListState
import app.imagemedia.ImageMediaPageRequest
import app.imagemedia.ImageMediaRepository
import kotlinx.coroutines.launch

class DataImageMediaImageListViewModel(
  val mediaRepository: ImageMediaRepository,
) : ViewModel() {

  val mutableImages = MutableLiveData<MediaImageListState>()
  val images: LiveData<MediaImageListState> = mutableImages

  var mediaSource: ImageMediaPageRequest? = null

  init {
    // The job is launched during construction, before any caller has had a chance to assign
    // mediaSource.
    CommonUtils.getViewModelScope(this).launch {
      loadPage()
    }
  }
}
