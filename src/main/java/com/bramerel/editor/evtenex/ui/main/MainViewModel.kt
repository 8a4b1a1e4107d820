package com.bramerel.editor.evtenex.ui.main

import androidx.appcompat.widget.l_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mainui.UiEvent
import network.ConnectivityMonitor

/**
 * The main screen's own state: the one-shot UiEvent stream the activity acts on (a new blank
 * project opens the editor), the premium reader and whether the device is online.
 */
class MainViewModel(
    val premium: l_2,
    val connectivityMonitor: ConnectivityMonitor
) : ViewModel() {
    @JvmField
    val uiEvent = MutableLiveData<UiEvent>(UiEvent.Handled)

    fun requestNewProject(width: Float, height: Float) {
        uiEvent.value = UiEvent.NewProjectRequested(width, height)
    }
}
