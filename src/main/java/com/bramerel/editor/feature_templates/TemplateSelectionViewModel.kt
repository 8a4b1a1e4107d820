/*
 * Holds the view state and one-off events for a template picker screen. On creation it asks the
 * loader to reload. It then merges the observed category list, the d() flow and the deep-link flow
 * into one state object, published through state. Each template tap is logged as an analytics
 * event and becomes either a selected or a pro-required event on events, which the observer resets
 * with clearEvent.
 */
package com.bramerel.editor.feature_templates

import androidx.appcompat.widget.l_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics2.AnalyticsEvent
import analytics2.EventParams
import com.bramerel.editor.data_templates.datasource.local.model.TemplateCategoryItemEntity
import com.bramerel.editor.data_templates.datasource.local.model.TemplateItemEntity
import app.deeplink.DeepLinkManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import templates.TemplateDataLoader
import templates2.EditorNavigationEvent
import templates2.TemplateSelectionEvent
import templates2.TemplateSelectionFragmentViewState
import analytics.AnalyticsHolder

class TemplateSelectionViewModel(
    val templateDataLoader: TemplateDataLoader,
    private val proStatusChecker: l_2,
    private val analyticsTracker: AnalyticsHolder,
    val deeplinkManager: DeepLinkManager,
) : ViewModel() {

    /**
     * Starts non-null with an empty category list, which the !! dereferences below rely on.
     */
    private val mutableState: MutableLiveData<TemplateSelectionFragmentViewState> =
        MutableLiveData(TemplateSelectionFragmentViewState(false, ArrayList(), null))
    val state: LiveData<TemplateSelectionFragmentViewState> = mutableState

    val mutableEvents: MutableLiveData<TemplateSelectionEvent> =
        MutableLiveData(TemplateSelectionEvent.Unspecified)
    val events: LiveData<TemplateSelectionEvent> = mutableEvents

    val mutableAction = MutableLiveData<EditorNavigationEvent>()
    val action: LiveData<EditorNavigationEvent> = mutableAction

    init {
        templateDataLoader.reload()

        // Sets isUserSubscribed from c() right away; once the combined flow below emits, the value
        // from d() replaces it.
        viewModelScope.launch {
            mutableState.value = mutableState.value!!.copy(
                isUserSubscribed = proStatusChecker.c()
            )
        }

        viewModelScope.launch {
            // combine first emits only after all three sources have emitted, then again on each
            // change; each emission copies the current state.
            combine(
                templateCategories(),
                proStatusChecker.d(),
                deeplinkManager.scope,
                transform = { categories, isProUser, deeplinkAction ->
                    mutableState.value!!.copy(
                        isUserSubscribed = isProUser,
                        templateCategories = categories,
                        deeplinkAction = deeplinkAction
                    )
                }
            ).collectLatest { mutableState.value = it }
        }
    }

    private fun templateCategories(): Flow<List<TemplateCategoryItemEntity>> {
        // Reads the DAO's observed query, so each database change emits a new list here.
        return templateDataLoader.templateRepository.localDataSource.dao.observeCategories()
            .map { addCategoryAll(it) }
    }

    // Prepends the "all" category, but only when there are categories to show.
    private fun addCategoryAll(categories: List<TemplateCategoryItemEntity>): List<TemplateCategoryItemEntity> {
        if (categories.isEmpty()) {
            return categories
        }
        // Works on a copy, so the DAO's list is left unchanged; for example [A, B] becomes [All,
        // A, B], while [] stays [].
        val result = categories.toMutableList()
        result.add(0, TemplateCategoryItemEntity.createCategoryAll())
        return result
    }

    /**
     * LiveData hands its latest value to each new observer, so resetting to Unspecified keeps a
     * handled event from firing again.
     */
    fun clearEvent() {
        mutableEvents.value = TemplateSelectionEvent.Unspecified
    }

    fun selectTemplate(item: TemplateItemEntity) {
        viewModelScope.launch {
            val dispatcher = analyticsTracker.analytics
            val params = EventParams()
            params.values["template_id"] = item.templateId
            params.values["template_pack_id"] = item.templatePackId
            // The click is logged before c() is checked, whatever the outcome.
            dispatcher.trackEvent(AnalyticsEvent("template_clicked", params))
            val isProUser = proStatusChecker.c()
            // Only a pro template with c() false gives ProRequiredEvent; a free template, or any
            // template when c() is true, gives TemplateSelectedEvent.
            if (item.isPro && !isProUser) {
                mutableEvents.value = TemplateSelectionEvent.ProRequiredEvent(item)
            } else {
                mutableEvents.value = TemplateSelectionEvent.TemplateSelectedEvent(item)
            }
        }
    }

}
