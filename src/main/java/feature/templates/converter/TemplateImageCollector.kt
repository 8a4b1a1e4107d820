/*
 * Turns the download progress of one template image into project item states. Each
 * DownloadFileState received is mapped to exactly one ProjectItemState and passed to the
 * downstream collector. Only a Completed download yields a Loaded item, built from the template
 * image's fields plus the downloaded file's local path. The collector holds only two fixed
 * references and keeps no state between emits.
 */
package feature.templates.converter

import com.bramerel.editor.base_model.CropType
import com.bramerel.editor.base_model.DownloadFileState
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewAdjustItemMetadata
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemImage
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemType
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateViewItemImage
import kotlinx.coroutines.flow.FlowCollector

class TemplateImageCollector(
    private val downstream: FlowCollector<ProjectItemState>,
    private val image: TemplateViewItemImage
) : FlowCollector<DownloadFileState> {

    /**
     * Called by the upstream flow for each download state. It suspends until the downstream
     * collector has handled the mapped state, so the upstream's emit does not resume before then.
     */
    override suspend fun emit(value: DownloadFileState) {
        // The when is used as an expression with no else branch, so a new DownloadFileState
        // subtype will not compile here until it gets its own branch.
        val state = when (value) {
            is DownloadFileState.Completed -> {
                // The crop type name is matched against CropType.typeName and falls back to CUSTOM
                // when no entry matches, for example an unknown name. The three bare false
                // arguments are positional, so they depend on the constructor's parameter order.
                val projectViewItemImage = ProjectViewItemImage(
                    projectViewItemType = ProjectViewItemType.IMAGE.viewTypeName,
                    imageUri = value.filePath,
                    imageScale = image.imageScale,
                    imageTranslateX = image.imageTranslateX,
                    imageTranslateY = image.imageTranslateY,
                    cropType = CropType.values().find { it.typeName == image.cropType }
                        ?: CropType.CUSTOM,
                    cropWidth = image.cropWidth,
                    cropHeight = image.cropHeight,
                    cropTranslateX = image.cropTranslateX,
                    cropTranslateY = image.cropTranslateY,
                    cropRotate = image.cropRotate,
                    cropCornerTopLeftRadius = image.cropCornerTopLeftRadius,
                    cropCornerTopRightRadius = image.cropCornerTopRightRadius,
                    cropCornerBottomLeftRadius = image.cropCornerBottomLeftRadius,
                    cropCornerBottomRightRadius = image.cropCornerBottomRightRadius,
                    false,
                    false,
                    filterId = image.filterId,
                    adjustItemMetadataList = image.adjustItemMetadataList?.map {
                        // A null metadata list stays null rather than becoming empty. Each entry
                        // is copied with only its id and progress.
                        ProjectViewAdjustItemMetadata(
                            adjustId = it.adjustId,
                            adjustProgress = it.adjustProgress
                        )
                    },
                    strokeColorHexCode = image.strokeColorHexCode,
                    strokeWidth = image.strokeWidth,
                    false,
                    opacity = image.opacity,
                    locked = image.locked)
                ProjectItemState.Loaded(
                    projectViewItemImage
                )
            }
            is DownloadFileState.Downloading -> {
                // The single download state is wrapped in a one-element list.
                ProjectItemState.Downloading(
                    listOf(value)
                )
            }
            is DownloadFileState.Failed -> {
                // The failure details are not carried into the error state.
                ProjectItemState.Errored()
            }
            is DownloadFileState.Started -> {
                // A download that has only started is reported as idle, not as downloading.
                ProjectItemState.Idle
            }
        }

        downstream.emit(
            value = state
        )
    }
}
