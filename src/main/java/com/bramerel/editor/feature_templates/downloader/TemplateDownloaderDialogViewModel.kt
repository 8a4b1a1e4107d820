/*
 * Keeps the download dialog's state and its running job across fragment recreation. state is the
 * same LiveData as mutableState and starts with no value. currentJob stays null until the dialog
 * fragment launches the download.
 */
package com.bramerel.editor.feature_templates.downloader

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.projects.ProjectRepository as Preferences
import app.templates.downloader.TemplateDownloaderDialogViewState as TemplateDownloaderViewState
import feature.templates.converter.TemplateToProjectDataConverter
import kotlinx.coroutines.Job
import templates.TemplateDataLoader

class TemplateDownloaderDialogViewModel(
    val repository: TemplateToProjectDataConverter,
    val preferences: Preferences,
    val templateDataLoader: TemplateDataLoader) : ViewModel() {
    val mutableState = MutableLiveData<TemplateDownloaderViewState>()

    val state: MutableLiveData<TemplateDownloaderViewState> = mutableState

    var currentJob : Job? = null
}
