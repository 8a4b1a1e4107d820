/*
 * Turns the download progress of one template sticker into project item states, emitting exactly
 * one ProjectItemState downstream for each DownloadFileState received. Only a Completed download
 * produces a Loaded sticker item, which merges the template's placement, crop, flip and blend
 * fields with the downloaded file's local path. The collector keeps no state between emits.
 */
package feature.templates.converter

import com.bramerel.editor.base_model.BlendMode
import com.bramerel.editor.base_model.CropType
import com.bramerel.editor.base_model.DownloadFileState
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemSticker
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemType
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateViewItemSticker
import kotlinx.coroutines.flow.FlowCollector

class TemplateStickerCollector(
    private val downstream: FlowCollector<ProjectItemState>,
    private val sticker: TemplateViewItemSticker
) : FlowCollector<DownloadFileState> {

    /**
     * Suspends until the downstream collector has handled the mapped state, so the upstream's emit
     * waits on the consumer.
     */
    override suspend fun emit(value: DownloadFileState) {
        // This is an exhaustive expression without else, so adding a DownloadFileState subtype
        // requires a matching branch here.
        val state = when (value) {
            is DownloadFileState.Completed -> {
                // The sticker keeps both its remote stickerUrl and the local stickerUri from the
                // download. A crop type name that matches no CropType.typeName becomes CUSTOM, and
                // an unmatched blend mode name becomes NORMAL.
                val projectViewItemSticker = ProjectViewItemSticker(
                    projectViewItemType = ProjectViewItemType.STICKER.viewTypeName,
                    stickerId = sticker.stickerId,
                    stickerUrl = sticker.stickerUrl,
                    stickerUri = value.filePath,
                    cropWidth = sticker.cropWidth,
                    cropHeight = sticker.cropHeight,
                    cropTranslateX = sticker.cropTranslateX,
                    cropTranslateY = sticker.cropTranslateY,
                    cropRotate = sticker.cropRotate,
                    cropType = CropType.values().find { it.typeName == sticker.cropType }
                        ?: CropType.CUSTOM,
                    cropCornerTopLeftRadius = sticker.cropCornerTopLeftRadius,
                    cropCornerTopRightRadius = sticker.cropCornerTopRightRadius,
                    cropCornerBottomLeftRadius = sticker.cropCornerBottomLeftRadius,
                    cropCornerBottomRightRadius = sticker.cropCornerBottomRightRadius,
                    stickerScale = sticker.stickerScale,
                    stickerTranslateX = sticker.stickerTranslateX,
                    stickerTranslateY = sticker.stickerTranslateY,
                    stickerRotate = sticker.stickerRotate,
                    flipVertical = sticker.flipVertical,
                    flipHorizontal = sticker.flipHorizontal,
                    blendMode = BlendMode.values().find { it.typeName == sticker.blendMode }
                        ?: BlendMode.NORMAL,
                    opacity = sticker.opacity,
                    locked = sticker.locked
                )
                ProjectItemState.Loaded(projectViewItemSticker)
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
                // A download that has only started is reported as idle.
                ProjectItemState.Idle
            }
        }

        downstream.emit(
            value = state
        )
    }
}
