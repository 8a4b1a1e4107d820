/*
 * Combines download states for a frame overlay into one project item state: one image file and one
 * mask file per mask item, plus a single frame file. The arrays frameStats and frameMaskStats are
 * read by position against overlay.maskItems, so index i of each belongs to mask item i. As with
 * single frames, full completion yields Loaded, any failure yields Errored, and otherwise every
 * state is passed on as Downloading.
 */
package feature.templates.converter

import com.bramerel.editor.base_model.DownloadFileState
import com.bramerel.editor.base_model.isCompleted
import com.bramerel.editor.base_model.isFailed
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewAdjustItemMetadata
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemFrameOverlay
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemType
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewOverlayMaskItemModel
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateViewItemFrameOverlay

class FrameOverlayItemBuilder(
    private val overlay: TemplateViewItemFrameOverlay
) {
    fun build(
        frameStats: Array<DownloadFileState>,
        frameMaskStats: Array<DownloadFileState>,
        frameMaskStat: DownloadFileState
    ): ProjectItemState {
        return when {
            // Calling all on an empty array returns true, so with no mask items only the single
            // frame state decides completion.
            frameStats.all { it is DownloadFileState.Completed } && frameMaskStats.all { it is DownloadFileState.Completed } && frameMaskStat.isCompleted() -> {
                // Download states are matched to mask items by position
                val maskItems = overlay.maskItems.mapIndexed { index, it ->
                    val frameStat = frameStats[index]
                    // This local shadows the frameMaskStat parameter only inside the lambda; the
                    // parameter is still the one used for frameUri below. Arrays shorter than
                    // maskItems throw ArrayIndexOutOfBoundsException here, and extra entries are
                    // ignored.
                    val frameMaskStat = frameMaskStats[index]
                    ProjectViewOverlayMaskItemModel(
                        ixmeRixImageUrl = it.ixmeRixImageUrl,
                        imageUri = frameStat.filePath,
                        ixmeRixFilePath = frameMaskStat.filePath,
                        imageScale = it.imageScale,
                        imageTranslateX = it.imageTranslateX,
                        imageTranslateY = it.imageTranslateY,
                        imageRotate = it.imageRotate,
                        flipVertical = it.flipVertical,
                        flipHorizontal = it.flipHorizontal,
                        filterId = it.filterId,
                        adjustItemMetadataList = it.adjustItemMetadataList?.map {
                            // Built positionally from adjustId and adjustProgress; a null list
                            // stays null.
                            ProjectViewAdjustItemMetadata(
                                it.adjustId,
                                it.adjustProgress
                            )
                        },
                        opacity = it.opacity
                    )
                }
                // Crop and frame geometry come from the overlay itself, while frameUri is the path
                // of the separate frame file.
                ProjectItemState.Loaded(
                    ProjectViewItemFrameOverlay(
                        projectViewItemType = ProjectViewItemType.FRAME_OVERLAY.viewTypeName,
                        cropWidth = overlay.cropWidth,
                        cropHeight = overlay.cropHeight,
                        cropTranslateX = overlay.cropTranslateX,
                        cropTranslateY = overlay.cropTranslateY,
                        cropRotate = overlay.cropRotate,
                        frameId = overlay.frameId,
                        frameUrl = overlay.frameUrl,
                        frameUri = frameMaskStat.filePath,
                        frameScale = overlay.frameScale,
                        frameTranslateX = overlay.frameTranslateX,
                        frameTranslateY = overlay.frameTranslateY,
                        maskItems = maskItems,
                        opacity = overlay.opacity,
                        locked = overlay.locked
                    )
                )
            }

            // Reached only if something is not Completed; a single failure anywhere outweighs any
            // states still downloading.
            frameStats.any { it is DownloadFileState.Failed } || frameMaskStats.any { it is DownloadFileState.Failed } || frameMaskStat.isFailed() -> {
                ProjectItemState.Errored()
            }

            else -> {
                // Order is all image states, then all mask states, then the frame state; for two
                // mask items that gives five entries.
                val states = mutableListOf<DownloadFileState>()
                    .also { frameStats.let(it::addAll) }
                    .also { frameMaskStats.let(it::addAll) }
                    .also { it.add(frameMaskStat) }
                ProjectItemState.Downloading(
                    files = states
                )
            }
        }
    }
}
