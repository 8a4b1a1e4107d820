/*
 * Supplies the welcome screen's state and cover lists. Page state starts as the default kind.
 * Three cover lists are built once from the injected resources, each repeated three times, and
 * published as one LiveData value. Loading then runs in a coroutine tied to this view model, which
 * is cancelled when the view model is cleared.
 */
package com.bramerel.editor.feature_welcome

import analytics2.AnalyticsDispatcher
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.UserAuthRepository
import covers.WelcomeCoverResources
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import templates.TemplateDataLoader
import ui.WelcomeLoadBlock
import ui.WelcomePageKind
import ui.WelcomeUiState
import app.weldalio.WeldaLioItemViewState
import app.weldalio.WeldaLioViewData

@HiltViewModel
internal class WelcomeFragmentViewModel @Inject constructor
    (val dispatcher: UserAuthRepository,
     coverResources: WelcomeCoverResources,
     val templateDataLoader :TemplateDataLoader,
     val evtenexAnalytics :AnalyticsDispatcher
) : ViewModel()  {
    private val stateLiveData = MutableLiveData(WelcomeUiState(WelcomePageKind.Default))
    val stateView :MutableLiveData<WelcomeUiState >
        get() = stateLiveData
    val itemsLiveData :MutableLiveData<WeldaLioViewData>
    init {
        // Each list holds its source three times in order, e.g. covers A, B give A, B, A, B, A, B;
        // an empty source gives an empty list.
        val firstList =  arrayListOf<WeldaLioItemViewState>().apply {
            addAll(coverResources.firstList.map { WeldaLioItemViewState(it) })
            addAll(coverResources.firstList.map { WeldaLioItemViewState(it) })
            addAll(coverResources.firstList.map { WeldaLioItemViewState(it) })
        }
        val secondList =  arrayListOf<WeldaLioItemViewState>().apply {
            addAll(coverResources.secondList.map { WeldaLioItemViewState(it) })
            addAll(coverResources.secondList.map { WeldaLioItemViewState(it) })
            addAll(coverResources.secondList.map { WeldaLioItemViewState(it) })
        }
        val thirdList =  arrayListOf<WeldaLioItemViewState>().apply {
            addAll(coverResources.thirdList.map { WeldaLioItemViewState(it) })
            addAll(coverResources.thirdList.map { WeldaLioItemViewState(it) })
            addAll(coverResources.thirdList.map { WeldaLioItemViewState(it) })
        }
        itemsLiveData = MutableLiveData(
            WeldaLioViewData(
                firstListCoverViewStates = firstList,
                secondListCoverViewStates = secondList,
                thirdListCoverViewStates = thirdList
            )
        )

        // Launched last in init so itemsLiveData is already assigned when the block, which is
        // given this view model, starts.
        viewModelScope.launch(block = WelcomeLoadBlock(this@WelcomeFragmentViewModel))
    }
}
