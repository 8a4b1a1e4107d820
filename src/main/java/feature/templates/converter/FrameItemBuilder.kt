/*
 * Turns the download states of a frame image and its mask into one project item state. Loaded
 * requires both downloads to be complete; failing that, any failure gives Errored, and anything
 * else is reported as still downloading.
 */
package feature.templates.converter

import com.bramerel.editor.base_model.DownloadFileState
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewAdjustItemMetadata
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemFrame
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemType
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateViewItemFrame

class FrameItemBuilder(
    private val frame: TemplateViewItemFrame
) {
    /**
     * frameStat is the frame image download and frameMaskStat the mask download; their paths
     * become imageUri and frameUri. For example, Completed plus Failed gives Errored, and
     * Completed plus Downloading gives Downloading with both states.
     */
    fun build(
        frameStat: DownloadFileState,
        frameMaskStat: DownloadFileState
    ): ProjectItemState {
        val states = mutableListOf(frameStat, frameMaskStat)
        return when {
            // Loaded is returned only when neither download is pending or failed.
            states.all { it is DownloadFileState.Completed } -> {
                // Both flips are set to false rather than read from the template frame; crop,
                // geometry, filter, opacity and lock values are copied from it.
                ProjectItemState.Loaded(
                    ProjectViewItemFrame(
                        projectViewItemType = ProjectViewItemType.FRAME.viewTypeName,
                        imageUri = frameStat.filePath,
                        imageScale = frame.imageScale,
                        imageTranslateX = frame.imageTranslateX,
                        imageTranslateY = frame.imageTranslateY,
                        imageRotate = frame.imageRotate,
                        flipVertical = false,
                        flipHorizontal = false,
                        cropWidth = frame.cropWidth,
                        cropHeight = frame.cropHeight,
                        cropTranslateX = frame.cropTranslateX,
                        cropTranslateY = frame.cropTranslateY,
                        cropRotate = frame.cropRotate,
                        frameId = frame.frameId,
                        frameUrl = frame.frameUrl,
                        frameUri = frameMaskStat.filePath,
                        frameScale = frame.frameScale,
                        frameTranslateX = frame.frameTranslateX,
                        frameTranslateY = frame.frameTranslateY,
                        filterId = frame.filterId,
                        adjustItemMetadataList = frame.adjustItemMetadataList?.map {
                            // Arguments are positional, so this relies on adjustId and
                            // adjustProgress being the constructor's first two parameters in that
                            // order; a null list stays null.
                            ProjectViewAdjustItemMetadata(
                                it.adjustId,
                                it.adjustProgress
                            )
                        },
                        opacity = frame.opacity,
                        locked = frame.locked
                    )
                )
            }

            states.any { it is DownloadFileState.Failed } -> {
                ProjectItemState.Errored()
            }

            else -> {
                // The list keeps the frame state first and the mask state second.
                ProjectItemState.Downloading(files = states)
            }
        }
    }
}
