/*
 * Keeps the pack detail state in step with the database and the subscription setting. The
 * pack-with-templates stream, with null emissions dropped, is combined with the subscription flow.
 * Each pair is mapped into a TemplatePackDetailViewState, giving every template the pack's type
 * and the subscription flag, and the result is written to detailState.
 */
package app.templatedetail

import com.bramerel.editor.feature_templates.packdetail.TemplatePackDetailFragmentViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import template.packlist.TemplateItemViewState
import templates.TemplatePackFlow

suspend fun TemplatePackDetailFragmentViewModel.loadTemplatePack(templatePackId: String) {
    val templatePackFlow = TemplatePackFlow(
        templateDataLoader.templateRepository.localDataSource.dao
            .observePackWithTemplates(templatePackId).filterNotNull()
    )
    // combine emits only after both sources have produced a value, then again on each change of
    // either.
    templatePackFlow.combine(settings.isUserSubscribed()) { templates, isSubscribed ->
        TemplatePackDetailViewState(
            templatePack = templates.templatePack,
            templateItems = templates.templateItems
                .map { templateItemEntity ->
                    TemplateItemViewState(
                        templateItemEntity = templateItemEntity,
                        templatePackType = templates.templatePack.templatePackType,
                        isUserSubscribed = isSubscribed,
                    )
                },
            isUserSubscribed = isSubscribed
        )
    }.apply {
        // collect suspends until the combined flow completes or the caller is cancelled.
        collect { detailState.value = it }
    }
}
