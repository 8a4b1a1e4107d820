/*
 * Loads the current theme from the repository once, when the view model is created, and publishes
 * it as the dialog's view state; until that call returns the state holds no value and observers
 * are not called.
 */
package com.bramerel.editor.feature_settings.theme

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import themedata.AppThemeRepository
import app.editor.result.ThemeSelectionDialogViewState

class ThemeSelectionDialogViewModel(private val repository: AppThemeRepository) : ViewModel() {

    private val mutableState = MutableLiveData<ThemeSelectionDialogViewState>()
    /**
     * The same MutableLiveData instance is exposed with its mutable type, so holders of state can
     * also set it.
     */
    val state: MutableLiveData<ThemeSelectionDialogViewState> = mutableState

    init {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so assigning value directly is allowed
            // here.
            mutableState.value = ThemeSelectionDialogViewState(repository.currentTheme())
        }
    }
}
