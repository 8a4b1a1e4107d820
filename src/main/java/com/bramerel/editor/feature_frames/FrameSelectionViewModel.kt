package com.bramerel.editor.feature_frames

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bramerel.editor.evtenex.R
import ixmerix.IxmeRixGroup
import app.frame.overlay.OverlayType
import app.frame.select.FrameGroupType
import app.frame.select.FrameGroupType.MaskGroup
import app.frame.select.FrameGroupType.OverlayGroup
import app.frame.select.FrameItem

class FrameSelectionViewModel : ViewModel() {

    val frameGroups = MutableLiveData<List<FrameGroupType>>()

    init {

        // The list order is the tab order: abstract shapes, polaroid, then brush.
        val groups = mutableListOf<FrameGroupType>().apply {
            add(
                MaskGroup(
                    group = IxmeRixGroup.ABSTRACT,
                    R.string.frame_group_name_abstract_shape
                )
            )
            add(
                OverlayGroup(
                    type = OverlayType.POLAROID
                )
            )
            add(
                MaskGroup(
                    group = IxmeRixGroup.BRUSH,
                    R.string.frame_group_name_brush
                )
            )
        }
        // The value is set during construction, so the first observer receives the groups
        // immediately.
        frameGroups.value = groups
    }

    /**
     * There is no initial value, and nothing in this class sets one, so the fragment's close
     * observer stays idle until a value is written.
     */
    private val mutableState = MutableLiveData<FrameItem>()
    val state: LiveData<FrameItem> = mutableState

}
