/*
 * Converts a stream of download states for one background image into a stream of project item
 * states. BackgroundItemFlow is a cold flow: each collect call collects upstream anew through a
 * fresh BackgroundItemCollector. That collector maps every incoming DownloadFileState to exactly
 * one ProjectItemState and emits it downstream in the same order. Only a Completed state produces
 * a usable ProjectViewItemBackground, which combines the template's background model, the outer
 * background's opacity and lock flag, and the downloaded file path.
 */
package feature.templates.converter

import com.bramerel.editor.base_model.DownloadFileState
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewAdjustItemMetadata
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewBackgroundItemType
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemBackground
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemType
import com.bramerel.editor.data_templates.datasource.remote.model.BackgroundImage
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateViewBackgroundItemModel
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateViewItemBackground
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BackgroundItemFlow(
    private val upstream: Flow<DownloadFileState>,
    private val backgroundModel: TemplateViewBackgroundItemModel,
    private val background: TemplateViewItemBackground
) : Flow<ProjectItemState> {

    /**
     * Nothing runs until collect is called; after that, the collector's emit is invoked once per
     * upstream value.
     */
    override suspend fun collect(collector: FlowCollector<ProjectItemState>) {
        upstream.collect(
            BackgroundItemCollector(
                downstream = collector,
                backgroundModel = backgroundModel,
                background = background
            )
        )
    }

    class BackgroundItemCollector(
        private val downstream: FlowCollector<ProjectItemState>,
        private val backgroundModel: TemplateViewBackgroundItemModel,
        private val background: TemplateViewItemBackground
    ) : FlowCollector<DownloadFileState> {

        /**
         * Started maps to Idle, Downloading to a Downloading list holding just that state, Failed
         * to an Errored built with no arguments, and Completed to Loaded.
         */
        override suspend fun emit(state: DownloadFileState) {
            val projectItemState = when (state) {
                is DownloadFileState.Started -> ProjectItemState.Idle
                is DownloadFileState.Completed -> {
                    // The model must be a remote BackgroundImage; any other subtype makes this
                    // cast throw ClassCastException at the moment the download completes.
                    val backgroundImage = backgroundModel as BackgroundImage
                    // Written fully qualified because the imported remote BackgroundImage already
                    // uses that simple name; the local file path comes from the completed download
                    // state.
                    val projectModel =
                        com.bramerel.editor.data_projects.datasource.local.model.BackgroundImage(
                            projectViewBackgroundItemType = ProjectViewBackgroundItemType.IMAGE.viewBackgroundTypeName,
                            backgroundImageId = backgroundImage.backgroundImageId,
                            backgroundImageUrl = backgroundImage.backgroundImageUrl,
                            backgroundImageFileUri = state.filePath,
                            imageScale = backgroundImage.imageScale,
                            imageTranslateX = backgroundImage.imageTranslateX,
                            imageTranslateY = backgroundImage.imageTranslateY,
                            filterId = backgroundImage.filterId,
                            adjustItemMetadataList = backgroundImage.adjustItemMetadataList?.map {
                                // A null metadata list stays null and an empty one stays empty.
                                ProjectViewAdjustItemMetadata(
                                    adjustId = it.adjustId,
                                    adjustProgress = it.adjustProgress
                                )
                            }
                        )

                    // Opacity and lock come from the outer TemplateViewItemBackground, not from
                    // the background model.
                    ProjectItemState.Loaded(
                        ProjectViewItemBackground(
                            projectViewItemType = ProjectViewItemType.BACKGROUND.viewTypeName,
                            opacity = background.opacity,
                            locked = background.locked,
                            backgroundItemModel = projectModel
                        )
                    )
                }
                is DownloadFileState.Downloading -> ProjectItemState.Downloading(
                    files = mutableListOf(state)
                )
                is DownloadFileState.Failed -> ProjectItemState.Errored()
            }
            downstream.emit(projectItemState)
        }
    }
}
