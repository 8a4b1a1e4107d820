/*
 * Supplies a fixed list of frame groups and carries the frame the user picks. The groups are built
 * once in init, in tab order: abstract-shape masks, the polaroid overlay, then brush masks. state
 * stays empty until a page writes to mutableState.
 */
package com.bramerel.editor.feature_frames

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bramerel.editor.evtenex.R
import framemask.FrameMaskGroup
import app.frame.overlay.OverlayType
import app.frame.select.FrameGroupType
import app.frame.select.FrameGroupType.Mask
import app.frame.select.FrameGroupType.Overlay
import app.frame.select.FrameItem

class FrameSelectionViewModel : ViewModel() {

    val frameGroups = MutableLiveData<List<FrameGroupType>>()

    init {

        val groups = mutableListOf<FrameGroupType>().apply {
            // Mask groups get a string resource as a positional second argument; the Overlay group
            // gets none here.
            add(
                Mask(
                    type = FrameMaskGroup.ABSTRACT,
                    R.string.frame_group_name_abstract_shape
                )
            )
            add(
                Overlay(
                    type = OverlayType.POLAROID
                )
            )
            add(
                Mask(
                    type = FrameMaskGroup.BRUSH,
                    R.string.frame_group_name_brush
                )
            )
        }
        // The list is set while the view model is being built, so the first observer gets it at
        // once.
        frameGroups.value = groups
    }

    /**
     * No initial value: a frame page writes the picked frame here once its files are downloaded.
     */
    val mutableState = MutableLiveData<FrameItem>()
    val state: LiveData<FrameItem> = mutableState

}
