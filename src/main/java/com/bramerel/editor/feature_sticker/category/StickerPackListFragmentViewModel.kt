/*
 * Holds the state of the sticker pack list screen and has no logic of its own. It exposes the
 * observable pack state, a stream of single items, the selected item, and running jobs keyed by
 * string. The job map is concurrent, so several threads can update it.
 */
package com.bramerel.editor.feature_sticker.category

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.sticker.loader.StickerDataLoader
import download2.DownloadFileRepository
import kotlinx.coroutines.Job
import sticker.pack.StickerItemViewState
import sticker.pack.StickerPackListFragmentViewState
import java.util.concurrent.ConcurrentHashMap

class StickerPackListFragmentViewModel(
    val repository: StickerDataLoader,
    val downloadFileRepository: DownloadFileRepository
) : ViewModel() {

    val downloadJobs = ConcurrentHashMap<String, Job>()
    var selectedItem: StickerItemViewState? = null
    val mutableState = MutableLiveData<StickerPackListFragmentViewState>()
    val state: LiveData<StickerPackListFragmentViewState> = mutableState
    val mutableItems = MutableLiveData<StickerItemViewState>()
}
