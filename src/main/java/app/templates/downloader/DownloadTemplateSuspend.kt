/*
 * Turns a stored template into a stream of project-building states and drives the downloader
 * dialog with it. Each view item gets its own cold flow, chosen by item type, and the preview
 * download runs beside them. A single combine joins them, so the project result is rebuilt from
 * the latest state of every source whenever any one of them changes. The only ordering the code
 * needs is inside the pipeline: each result is saved before it is published to the dialog's state.
 */
package app.templates.downloader

import com.bramerel.editor.data_projects.datasource.local.model.BackgroundColor as ProjectBackgroundColor
import com.bramerel.editor.data_projects.datasource.local.model.BackgroundNone as ProjectBackgroundNone
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewBackgroundItemType
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemBackground
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemType
import com.bramerel.editor.data_templates.datasource.remote.model.BackgroundColor
import com.bramerel.editor.data_templates.datasource.remote.model.BackgroundImage
import com.bramerel.editor.data_templates.datasource.remote.model.BackgroundNone
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateViewItemBackground
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateViewItemFrame
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateViewItemFrameOverlay
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateViewItemImage
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateViewItemOverlay
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateViewItemShape
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateViewItemSticker
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateViewItemText
import com.bramerel.editor.feature_templates.downloader.TemplateDownloaderDialogViewModel
import feature.templates.converter.BackgroundItemFlow
import feature.templates.converter.FrameItemBuilder
import feature.templates.converter.DownloadStatesFlow as FrameMaskStatesFlow
import feature.templates.converter.FrameOverlayItemBuilder
import feature.templates.converter.DownloadStatesFlow as MaskImageStatesFlow
import feature.templates.converter.ProjectCreationLambda
import feature.templates.converter.ProjectItemState
import feature.templates.converter.ProjectItemStateFlow
import feature.templates.converter.ShapeItemBuilder
import feature.templates.converter.TemplateImageFlow
import feature.templates.converter.TemplateOverlayFlow
import feature.templates.converter.TemplateStickerFlow
import feature.templates.converter.TextItemBuilder
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach

/**
 * Loads the template with the given [id] and returns early when it does not exist.
 *
 * Every view item of the template is turned into a flow of its state: items with remote files download them,
 * color and empty backgrounds are ready at once, texts and shapes are built without downloads. These flows are
 * combined with the download of the template preview into one flow of project states.
 *
 * Each emitted state is first handed to [saveDownloadStateSuspend] and then collected by [DownloadStateCollector].
 */
suspend fun downloadTemplateSuspend(viewModel: TemplateDownloaderDialogViewModel, id: String) {
    // A missing template ends the call before any flow is built, so this call never writes to the
    // view model's mutableState.
    val data = viewModel.templateDataLoader.templateRepository.localDataSource.dao.getTemplateById(id) ?: return
    // One repository instance serves every download flow built below.
    val repository = viewModel.repository
    // The mapping runs eagerly and keeps the template's item order. An item of any type not listed
    // reaches the else branch and throws before the combined flow is collected, so nothing is
    // saved or published for that template.
    val itemFlows = data.templateViewItemEntityList.map { item ->
        when (item) {
            is TemplateViewItemImage ->
                TemplateImageFlow(repository.downloadFileRepository.getDownloadFlow(item.imageUrl, null), item)
            is TemplateViewItemBackground -> {
                // Copied into a local value so that the when below checks and smart-casts one
                // stable value.
                val backgroundItemModel = item.backgroundItemModel
                // A background model of any other kind falls to the else branch and becomes an
                // empty background, the same as BackgroundNone, instead of failing.
                when (backgroundItemModel) {
                    is BackgroundImage -> BackgroundItemFlow(
                        repository.downloadFileRepository.getDownloadFlow(backgroundItemModel.backgroundImageUrl, null),
                        backgroundItemModel,
                        item
                    )
                    // Color and empty backgrounds need no download.
                    is BackgroundColor -> flowOf(
                        ProjectItemState.Loaded(
                            ProjectViewItemBackground(
                                ProjectViewItemType.BACKGROUND.viewTypeName,
                                item.opacity,
                                item.locked,
                                ProjectBackgroundColor(
                                    ProjectViewBackgroundItemType.COLOR.viewBackgroundTypeName,
                                    backgroundItemModel.backgroundColorId,
                                    backgroundItemModel.colorHexList,
                                    backgroundItemModel.gradientOrientation
                                )
                            )
                        )
                    )
                    is BackgroundNone -> flowOf(
                        ProjectItemState.Loaded(
                            ProjectViewItemBackground(
                                ProjectViewItemType.BACKGROUND.viewTypeName,
                                item.opacity,
                                item.locked,
                                ProjectBackgroundNone(ProjectViewBackgroundItemType.NONE.viewBackgroundTypeName)
                            )
                        )
                    )
                    else -> flowOf(
                        ProjectItemState.Loaded(
                            ProjectViewItemBackground(
                                ProjectViewItemType.BACKGROUND.viewTypeName,
                                item.opacity,
                                item.locked,
                                ProjectBackgroundNone(ProjectViewBackgroundItemType.NONE.viewBackgroundTypeName)
                            )
                        )
                    )
                }
            }
            is TemplateViewItemFrame -> combine(
                repository.downloadFileRepository.getDownloadFlow(item.imageUrl, null),
                repository.downloadFileRepository.getDownloadFlow(item.frameUrl, null),
                FrameItemBuilder(item)::build
            )
            is TemplateViewItemFrameOverlay -> {
                // This branch uses one frame download plus two per mask item, so a frame overlay
                // with three masks yields seven download flows.
                val frameFlow = repository.downloadFileRepository.getDownloadFlow(item.frameUrl, null)
                // maskFlows and imageFlows are both mapped from the same maskItems list, so index
                // i in each refers to the same mask item. An empty maskItems list yields empty
                // arrays for both.
                val maskFlows = item.maskItems.map { repository.downloadFileRepository.getDownloadFlow(it.ixmeRixImageUrl, null) }
                val imageFlows = item.maskItems.map { repository.downloadFileRepository.getDownloadFlow(it.imageUrl, null) }
                // combine calls the builder only after each of the three sources has emitted once,
                // and calls it again with the latest three values whenever any of them emits.
                combine(
                    FrameMaskStatesFlow(*maskFlows.toList().toTypedArray()),
                    MaskImageStatesFlow(*imageFlows.toList().toTypedArray()),
                    frameFlow,
                    FrameOverlayItemBuilder(item)::build
                )
            }
            is TemplateViewItemSticker ->
                TemplateStickerFlow(repository.downloadFileRepository.getDownloadFlow(item.stickerUrl, null), item)
            is TemplateViewItemOverlay ->
                TemplateOverlayFlow(repository.downloadFileRepository.getDownloadFlow(item.overlayUrl, null), item)
            is TemplateViewItemText -> flow { TextItemBuilder(item).create(this) }
            is TemplateViewItemShape -> flow { ShapeItemBuilder(item).create(this) }
            else -> throw IllegalStateException("This view item type is not supported.")
        }
    }
    // The preview is downloaded as its own flow rather than as one of the item flows, so it stays
    // a separate input to the combine below.
    val previewFlow = repository.downloadFileRepository.getDownloadFlow(data.templatePreviewUrl, null)
    // Nothing is emitted until every item flow and the preview flow have emitted at least once.
    // After that, each emission from any source produces a fresh result from
    // ProjectCreationLambda.
    combine(
        ProjectItemStateFlow(*itemFlows.toList().toTypedArray()),
        previewFlow,
        ProjectCreationLambda(repository, data)::invoke
    ).onEach {
        // onEach finishes saving before the value reaches DownloadStateCollector, so a Completed
        // project is already in preferences when the dialog state shows it.
        saveDownloadStateSuspend(viewModel, it)
    }.collect(DownloadStateCollector(viewModel))
}
