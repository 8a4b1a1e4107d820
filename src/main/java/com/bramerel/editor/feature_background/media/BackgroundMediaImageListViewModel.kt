/*
 * Queries ImageMediaRepository once with pageSize 30 and fills a grid step by step through
 * mediaStateMutable. The first emission holds only the camera and gallery entries. The first 10
 * results then follow one at a time, 25 ms apart. Up to three more batches of 10 follow at 50 ms
 * per item, and a true flag is sent after each batch. Every emission wraps a fresh copy of the
 * growing mediaItems list, and mediaLoader keeps the page request. fileUriProvider is a plain
 * constructor parameter, not a property.
 */
package com.bramerel.editor.feature_background.media

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.background.ui2.BackgroundMediaItem
import app.background.ui2.ListResult
import app.imageexport.FileUriProvider
import app.imagemedia.ImageMediaPageRequest
import app.imagemedia.ImageMediaRepository
import imagemedia.ImageMediaType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BackgroundMediaImageListViewModel(
    val mediaRepository: ImageMediaRepository ,
    fileUriProvider: FileUriProvider,
) : ViewModel() {

    val mediaStateMutable: MutableLiveData<ListResult> =
        MutableLiveData()
    val mediaState: MutableLiveData<ListResult> = mediaStateMutable

    var mediaLoader: ImageMediaPageRequest? = null



    init {
        viewModelScope.launch {
            // When queryMedaInfo returns null, nothing is emitted and mediaState stays unset.
            mediaRepository.queryMedaInfo(pageSize = 30)?.let { mediaPageRequest ->
                mediaLoader = mediaPageRequest
                // mediaItems is the running list that every emission copies; pendingItems gets its
                // own matching objects and is used only for the size checks in the later batches.
                val mediaItems = ArrayList<BackgroundMediaItem>()
                mediaItems.addAll(buildDefaultItems())
                // The camera and gallery entries show before any media is read.
                mediaStateMutable.setValue(ListResult.ListData(ArrayList(mediaItems), false))
                val mediaQuery = mediaPageRequest.mediaQuery
                val pendingItems = ArrayList<BackgroundMediaItem>()
                // With fewer than 10 results, this loop simply stops early and the true emission
                // below follows at once.
                for (result in mediaQuery.take(10)) {
                    mediaItems.add(
                        BackgroundMediaItem.ImageItem(
                            id = result.id,
                            mediaType = ImageMediaType.IMAGE,
                            dataUrl = result.dataPath,
                            bucket = result.bucketName
                        )
                    )
                    pendingItems.add(
                        BackgroundMediaItem.ImageItem(
                            id = result.id,
                            mediaType = ImageMediaType.IMAGE,
                            dataUrl = result.dataPath,
                            bucket = result.bucketName
                        )
                    )
                    // delay suspends the coroutine, so clearing the ViewModel cancels this work at
                    // the next delay through viewModelScope.
                    delay(25)
                    mediaStateMutable.setValue(
                        ListResult.ListData(
                            ArrayList(mediaItems),
                            false
                        )
                    )
                }
                // A copy is sent here too, so items added below do not change this emitted list.
                mediaStateMutable.setValue(ListResult.ListData(ArrayList(mediaItems), true))
                // pendingItems already holds 10 entries from the first loop, so it holds 11 to 20
                // during this batch.
                for (media in mediaQuery.drop(10).take(10)) {
                    delay(50)
                    mediaItems.add(
                        BackgroundMediaItem.ImageItem(
                            id = media.id,
                            mediaType = ImageMediaType.IMAGE,
                            dataUrl = media.dataPath,
                            bucket = media.bucketName
                        )
                    )
                    pendingItems.add(
                        BackgroundMediaItem.ImageItem(
                            id = media.id,
                            mediaType = ImageMediaType.IMAGE,
                            dataUrl = media.dataPath,
                            bucket = media.bucketName
                        )
                    )
                    // The size reaches a multiple of 10 only on the tenth item of a full batch, so
                    // a batch emits once, right before its true emission. With 25 results, size 20
                    // emits here, the next batch stops at 25 without emitting, and only its true
                    // emission shows the 27 items.
                    if (pendingItems.size > 0 && pendingItems.size % 10 == 0) {
                        mediaStateMutable.setValue(
                            ListResult.ListData(
                                ArrayList(mediaItems),
                                false
                            )
                        )
                    }
                }
                // This is sent even when the batch added nothing: with 12 results, the emissions
                // here and in the later batches repeat the same 14-item list with true.
                mediaStateMutable.setValue(ListResult.ListData(ArrayList(mediaItems), true))
                // This batch covers results 21 to 30, and pendingItems grows from 21 to 30.
                for (media in mediaQuery.drop(20).take(10)) {
                    delay(50)
                    mediaItems.add(
                        BackgroundMediaItem.ImageItem(
                            id = media.id,
                            mediaType = ImageMediaType.IMAGE,
                            dataUrl = media.dataPath,
                            bucket = media.bucketName
                        )
                    )
                    pendingItems.add(
                        BackgroundMediaItem.ImageItem(
                            id = media.id,
                            mediaType = ImageMediaType.IMAGE,
                            dataUrl = media.dataPath,
                            bucket = media.bucketName
                        )
                    )
                    if (pendingItems.size > 0 && pendingItems.size % 10 == 0) {
                        mediaStateMutable.setValue(
                            ListResult.ListData(
                                ArrayList(mediaItems),
                                false
                            )
                        )
                    }
                }
                mediaStateMutable.setValue(ListResult.ListData(ArrayList(mediaItems), true))
                // This batch covers results 31 to 40, past the pageSize of 30, if the query yields
                // that many.
                for (media in mediaQuery.drop(30).take(10)) {
                    delay(50)
                    mediaItems.add(
                        BackgroundMediaItem.ImageItem(
                            id = media.id,
                            mediaType = ImageMediaType.IMAGE,
                            dataUrl = media.dataPath,
                            bucket = media.bucketName
                        )
                    )
                    pendingItems.add(
                        BackgroundMediaItem.ImageItem(
                            id = media.id,
                            mediaType = ImageMediaType.IMAGE,
                            dataUrl = media.dataPath,
                            bucket = media.bucketName
                        )
                    )
                    if (pendingItems.size > 0 && pendingItems.size % 10 == 0) {
                        mediaStateMutable.setValue(
                            ListResult.ListData(
                                ArrayList(mediaItems),
                                false
                            )
                        )
                    }
                }
                // After this final emission no further updates are sent, so the grid holds at most
                // 2 + 40 items.
                mediaStateMutable.setValue(ListResult.ListData(ArrayList(mediaItems), true))
            }
        }
    }

    /**
     * Returns a new list each call, with CameraItem then GalleryItem, so these two always lead
     * mediaItems at indexes 0 and 1.
     */
    fun buildDefaultItems(): ArrayList<BackgroundMediaItem> {
        val defaultItems = ArrayList<BackgroundMediaItem>()
        defaultItems.add(
            BackgroundMediaItem.CameraItem
        )
        defaultItems.add(
            BackgroundMediaItem.GalleryItem
        )
        return defaultItems
    }
}
