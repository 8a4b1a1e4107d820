/*
 * Turns the download progress of one template overlay into project item states, emitting exactly
 * one ProjectItemState downstream for each DownloadFileState received. Only a Completed download
 * produces a Loaded overlay item, which combines the template's placement, crop and flip fields
 * with the downloaded file's local path. The collector keeps no state between emits.
 */
package feature.templates.converter

import com.bramerel.editor.base_model.BlendMode
import com.bramerel.editor.base_model.CropType
import com.bramerel.editor.base_model.DownloadFileState
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemOverlay
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemType
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateViewItemOverlay
import kotlinx.coroutines.flow.FlowCollector

class TemplateOverlayCollector(
    private val downstream: FlowCollector<ProjectItemState>,
    private val overlay: TemplateViewItemOverlay
) : FlowCollector<DownloadFileState> {

    /**
     * Suspends until the downstream collector has handled the mapped state, so the upstream's emit
     * does not resume before then.
     */
    override suspend fun emit(value: DownloadFileState) {
        // This is an exhaustive expression without else, so each new DownloadFileState subtype
        // needs its own branch here.
        val state = when (value) {
            is DownloadFileState.Completed -> {
                // Both the template's remote overlayUrl and the local overlayUri from the download
                // are stored. Unmatched crop type names fall back to CUSTOM, and unmatched blend
                // mode names fall back to NORMAL.
                val projectViewItemOverlay = ProjectViewItemOverlay(
                    projectViewItemType = ProjectViewItemType.OVERLAY.viewTypeName,
                    overlayId = overlay.overlayId,
                    overlayUrl = overlay.overlayUrl,
                    overlayUri = value.filePath,
                    cropWidth = overlay.cropWidth,
                    cropHeight = overlay.cropHeight,
                    cropTranslateX = overlay.cropTranslateX,
                    cropTranslateY = overlay.cropTranslateY,
                    cropRotate = overlay.cropRotate,
                    cropType = CropType.values().find { it.typeName == overlay.cropType }
                        ?: CropType.CUSTOM,
                    cropCornerTopLeftRadius = overlay.cropCornerTopLeftRadius,
                    cropCornerTopRightRadius = overlay.cropCornerTopRightRadius,
                    cropCornerBottomLeftRadius = overlay.cropCornerBottomLeftRadius,
                    cropCornerBottomRightRadius = overlay.cropCornerBottomRightRadius,
                    overlayScale = overlay.overlayScale,
                    overlayTranslateX = overlay.overlayTranslateX,
                    overlayTranslateY = overlay.overlayTranslateY,
                    overlayRotate = overlay.overlayRotate,
                    flipVertical = overlay.flipVertical,
                    flipHorizontal = overlay.flipHorizontal,
                    blendMode = BlendMode.values().find { it.typeName == overlay.blendMode }
                        ?: BlendMode.NORMAL,
                    opacity = overlay.opacity,
                    locked = overlay.locked
                )
                ProjectItemState.Loaded(projectViewItemOverlay)
            }
            is DownloadFileState.Downloading -> {
                // The single download state is wrapped in a one-element list.
                ProjectItemState.Downloading(
                    listOf(value)
                )
            }
            is DownloadFileState.Failed -> {
                // The failure details are not passed on.
                ProjectItemState.Errored()
            }
            is DownloadFileState.Started -> {
                // A started download with no progress yet is reported as idle.
                ProjectItemState.Idle
            }
        }

        downstream.emit(
            value = state
        )
    }
}
