package com.bramerel.editor.evtenex.ui.main.editor.fragment.layerorder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import layers.LayerOrderAction
import editor.hilt.LayerOrderViewState

class LayerOrderFragmentViewModel : ViewModel() {
    val mutableAction: MutableLiveData<LayerOrderAction> = MutableLiveData()
    /**
     * Same instance as mutableAction, so observers see every value set there.
     */
    val action: MutableLiveData<LayerOrderAction> = mutableAction

    /** The rows while the user drags them, and the order when a drag ends. */
    val viewState: MutableLiveData<LayerOrderViewState> = MutableLiveData()
}
