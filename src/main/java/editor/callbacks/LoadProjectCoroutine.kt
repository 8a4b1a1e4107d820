/*
 * Gets the project the editor opens with and reports progress through loadEvent: first a visible
 * state, then Success carrying the EditorViewData. An existing project entity is converted into
 * editor data. Otherwise a new project is created with a generated id, the template size and type,
 * and an empty background. After a short pause, a project that was reopened may trigger navigation
 * to media selection, with a count of its image slots.
 */
package editor.callbacks

import com.bramerel.editor.base_model.EditorViewBackgroundModel
import com.bramerel.editor.base_model.EditorViewData
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemFrame
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemFrameOverlay
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemImage
import com.bramerel.editor.feature_media_selection.model.MediaSelectionRequestData
import com.bramerel.editor.evtenex.ui.main.editor.EditorProjectLoaderViewModel
import com.bramerel.editor.evtenex.ui.main.editor.model.EditorFragmentLaunchData
import editor.converter.ProjectToEditorDataConverterCoroutine
import kotlinx.coroutines.coroutineScope
import app.di.ViewVisibilityState
import app.crop.overlay.GlobalState
import kotlinx.coroutines.delay

class LoadProjectCoroutine(
    private val viewModel: EditorProjectLoaderViewModel,
    private val launchData: EditorFragmentLaunchData,
) {

    suspend fun execute() {
        viewModel.loadEvent.value = ViewVisibilityState.VisibleState

        // An entity in the launch data means an existing project is being opened, so it is
        // converted. Without one, a blank project is created.
        val data = if (launchData.projectItemEntity != null) {
            coroutineScope {
                ProjectToEditorDataConverterCoroutine(
                    entity = launchData.projectItemEntity,
                    itemConverter = viewModel.projectSaver
                ).convert()
            }
        } else {
            EditorViewData.createProject(
                projectId = viewModel.projectRepository.generate(),
                projectSize = launchData.templateProjectSize,
                projectType = launchData.projectType,
                backgroundItemData = EditorViewItemData.EditorViewBackgroundItemData(
                    id = ++GlobalState.lastItemId,
                    opacity = 100.0f,
                    false,
                    editorViewBackgroundModel = EditorViewBackgroundModel.None()
                ),
            )
        }

        viewModel.loadEvent.value = ViewVisibilityState.Success(data)

        // Waits 200 ms after Success is published before any navigation event is considered.
        delay(200)

        if (launchData.projectItemEntity != null && launchData.showMediaSelection) {
            // Images and frames count one each, and a frame overlay adds one per mask item. One
            // image, one frame and an overlay with 3 masks give 5.
            var imagesOrFrames = 0
            launchData.projectItemEntity.projectViewItemEntityList.forEach {
                when (it) {
                    is ProjectViewItemImage, is ProjectViewItemFrame -> imagesOrFrames++
                    is ProjectViewItemFrameOverlay -> imagesOrFrames += it.maskItems.size
                    else -> {}
                }
            }

            // When there are no slots, no navigation is sent.
            if (imagesOrFrames > 0) {
                viewModel.navigationEvent.value = EditorNavigationEvent.NavigateToMediaSelection(
                    MediaSelectionRequestData(
                        imagesOrFrames
                    )
                )
            }
        }
    }
}
