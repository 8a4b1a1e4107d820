package com.bramerel.editor.feature_settings.theme

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import themes.ThemeRepository
import app.editor.result.ThemeSelectionViewState

class ThemeSelectionDialogViewModel(private val repository: ThemeRepository) : ViewModel() {

    private val mutableState = MutableLiveData<ThemeSelectionViewState>()
    val state: MutableLiveData<ThemeSelectionViewState> = mutableState

    init {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so setting value directly is allowed;
            // observers get nothing until currentTheme returns.
            mutableState.value = ThemeSelectionViewState(repository.currentTheme())
        }
    }
}
