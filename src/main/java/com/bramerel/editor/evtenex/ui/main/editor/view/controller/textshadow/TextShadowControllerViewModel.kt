/*
 * Holds the shadow editor state: one MutableLiveData of TextShadowViewState, plus one
 * MutableLiveData for each event type. The state starts as a ShadowStatePalette with four zero
 * values and no colors. Each *LiveData property is the same instance as its *Data counterpart, not
 * a read-only view, so observers and writers share one object. selectedColors is a mutable list
 * kept across view recreation, and dataSource is stored as passed.
 */
package com.bramerel.editor.evtenex.ui.main.editor.view.controller.textshadow

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.colors.ColorsLoader
import editor.textshadow.events.ColorChange
import editor.textshadow.events.OpacityChange
import editor.textshadow.events.ShadowAlphaEvent
import editor.textshadow.events.ShadowBlurEvent
import editor.textshadow.events.ShadowOffsetXEvent
import textcolor.TextColorItem
import editor.textshadow.TextShadowViewState

class TextShadowControllerViewModel(
        val dataSource: ColorsLoader
) : ViewModel() {

    val selectedColors: ArrayList<TextColorItem> = ArrayList()

    val viewStateData: MutableLiveData<TextShadowViewState> =
            MutableLiveData<TextShadowViewState>(
                    TextShadowViewState.ShadowStatePalette(0.0f, 0.0f, 0.0f, 0.0f, emptyList())
            )

    val viewStateLiveData: MutableLiveData<TextShadowViewState> = viewStateData

    val positionData: MutableLiveData<ColorChange> = MutableLiveData()
    val positionLiveData: MutableLiveData<ColorChange> = positionData

    val colorData = MutableLiveData<ShadowOffsetXEvent>()
    val colorLiveData: MutableLiveData<ShadowOffsetXEvent> = colorData

    val offsetData = MutableLiveData<OpacityChange>()
    val offsetLiveData: MutableLiveData<OpacityChange> = offsetData

    val blurData = MutableLiveData<ShadowBlurEvent>()
    val blurLiveData: MutableLiveData<ShadowBlurEvent> = blurData

    val opacityData = MutableLiveData<ShadowAlphaEvent>()
    val opacityLiveData: MutableLiveData<ShadowAlphaEvent> = opacityData

    /**
     * The non-null assertion holds from construction because of the initial palette state. It
     * throws only if null is later set or posted.
     */
    val viewState: TextShadowViewState
        get() = viewStateData.value!!
}
