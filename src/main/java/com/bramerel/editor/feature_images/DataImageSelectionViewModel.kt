/*
 * Holds the state shared by the image-selection screen: the tab groups, a nullable result and the
 * request passed in by the fragment.
 */
package com.bramerel.editor.feature_images

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bramerel.editor.feature_images.model.DataImageSelectionRequestData
import com.bramerel.editor.feature_images.model.DataImageSelectionResultData
import imageselection.ImageGroupType

class DataImageSelectionViewModel : ViewModel() {

  val items = MutableLiveData<List<ImageGroupType>>()

  val mutableResult = MutableLiveData<DataImageSelectionResultData?>()
  val result: LiveData<DataImageSelectionResultData?> = mutableResult

  lateinit var requestData: DataImageSelectionRequestData

  /**
   * Seeds the list with one MediaImage group, so an observer gets that single tab as soon as it
   * subscribes.
   */
  init {
    val list = ArrayList<ImageGroupType>()
    list.add(ImageGroupType.MediaImage())
    items.value = list
  }
}
