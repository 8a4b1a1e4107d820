package com.bramerel.editor.evtenex.ui.main.editor.fragment.layerorder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import layers.LayerOrderAction

class LayerOrderFragmentViewModel : ViewModel() {
    val mutableAction: MutableLiveData<LayerOrderAction> = MutableLiveData()
    /**
     * Same instance as mutableAction, so observers see every value set there.
     */
    val action: MutableLiveData<LayerOrderAction> = mutableAction
}
