/*
 * Builds and holds the list state for the template pack screen. The state starts as Result.Loading
 * with no deeplink action. buildUiState turns each loaded pack and its templates into a
 * TemplatePackViewState and wraps the whole list in Result.Success together with the given
 * deeplink action. The instance method passes itself to the companion function, which does all of
 * the mapping.
 */
package com.bramerel.editor.feature_templates.category

import androidx.appcompat.widget.l_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bramerel.editor.data_templates.datasource.local.model.TemplatePackWithTemplateList

import app.deeplink.DeepLinkManager
import deeplink.DeepLinkAction
import result.Result
import templates.TemplateDataLoader
import template.packlist.CategoryDestination
import template.packlist.TemplateItemViewState
import template.packlist.TemplatePackListFragmentViewState as TemplatePackListViewState
import template.packlist.TemplatePackViewState

class TemplatePackListFragmentViewModel(
    val templateDataLoader: TemplateDataLoader,
    val resources: l_2,
    val deeplinkManager: DeepLinkManager,

    ) : ViewModel() {
    /**
     * The initial value is set here, so observers get a loading state before any packs have been
     * built.
     */
    val mutableState = MutableLiveData(
        TemplatePackListViewState(
            templatePackItemViewStateListResource = Result.Loading, deeplinkAction = null
        )
    )

    /**
     * This is the same object as mutableState, so a value written through either name reaches the
     * same observers.
     */
    val state: MutableLiveData<TemplatePackListViewState> = mutableState

    var currentJob: CategoryDestination? = null

    /**
     * The pack-list state for these packs, built by [Companion.buildUiState] for this view model.
     */
    fun buildUiState(
        allPacks: List<TemplatePackWithTemplateList>,
        isIgaEnabled: Boolean,
        deeplinkAction: DeepLinkAction?,
    ): TemplatePackListViewState = buildUiState(this, allPacks, isIgaEnabled, deeplinkAction)



    /**
     * The instance buildUiState passes its isIgaEnabled flag to this function as isUserSubscribed.
     */
    companion object {
        // @JvmStatic lets Java call the companion function as a plain static method.
        @JvmStatic
        fun buildUiState(
            viewModel: TemplatePackListFragmentViewModel,
            result: List<TemplatePackWithTemplateList>,
            isUserSubscribed: Boolean,
            deeplinkAction: DeepLinkAction?,
        ): TemplatePackListViewState {
            // There is one entry per pack, in input order, so an empty input gives Success with an
            // empty list rather than Loading.
            val templatePackViewStates = mutableListOf<TemplatePackViewState>()
            for (pack in result) {
                val templatePackId = pack.templatePack.templatePackId
                val templatePackName = pack.templatePack.templatePackName
                val templatePackType = pack.templatePack.templatePackType
                val templateItems = pack.templateItems
                // Every item in a pack gets that pack's type and the same subscription flag. For
                // example, packs with 3 and 0 items give three item states under the first pack
                // and an empty list under the second.
                val templateItemViewStates =
                    templateItems.map {
                        TemplateItemViewState(
                            templateItemEntity = it,
                            templatePackType = pack.templatePack.templatePackType,
                            isUserSubscribed = isUserSubscribed
                        )
                    }
                val templatePackViewState = TemplatePackViewState(
                    templatePackId = templatePackId,
                    templatePackName = templatePackName,
                    templatePackType = templatePackType,
                    templateItemViewStates = templateItemViewStates,
                )
                templatePackViewStates.add(templatePackViewState)
            }
            // The result is always Success, and deeplinkAction passes through unchanged, including
            // null.
            return TemplatePackListViewState(
                templatePackItemViewStateListResource = Result.Success(templatePackViewStates),
                deeplinkAction = deeplinkAction
            )
        }
    }
}
