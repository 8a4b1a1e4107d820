/*
 * Builds the editor's view data from a stored project entity. Each view item starts its own async
 * child inside one coroutine scope and is converted by type, mostly through the mapper; shapes are
 * built inline. The results are awaited in list order and wrapped together with the project's id,
 * size, type and pro flag.
 */
package editor.converter

import app.crop.overlay.GlobalState
import com.bramerel.editor.base_model.EditorViewData
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.data_projects.datasource.local.model.ProjectItemEntity
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemBackground
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemFrame
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemFrameOverlay
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemImage
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemOverlay
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemShape
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemSticker
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemText
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal class ProjectToEditorDataConverterCoroutine constructor(
    private val entity: ProjectItemEntity,
    private val itemConverter: EditorViewItemMapper,
) {
    /**
     * Suspends until every item is converted, and either returns the full data or throws.
     */
    suspend fun convert(): EditorViewData {
        // coroutineScope does not return until all children finish. If one child throws, the rest
        // are cancelled and the exception comes out of convert.
        return coroutineScope {
            entity.projectViewItemEntityList
                .map {
                    // Items are converted concurrently in the caller's context, so the mapper
                    // calls for different items may interleave.
                    async {
                        // A shape takes its id by incrementing the shared GlobalState.lastItemId;
                        // if it was 5, the shape gets 6 and the counter stays at 6. Ids are handed
                        // out in the order the children run, which may differ from list order.
                        when (it) {
                            is ProjectViewItemImage -> itemConverter.buildImageItem(it)
                            is ProjectViewItemFrame -> itemConverter.buildFrameItem(it)
                            is ProjectViewItemFrameOverlay -> itemConverter.buildFrameOverlayItem(it)
                            is ProjectViewItemBackground -> itemConverter.buildBackgroundItem(it)
                            is ProjectViewItemSticker -> itemConverter.buildStickerItem(it)
                            is ProjectViewItemOverlay -> itemConverter.buildOverlayItem(it)
                            is ProjectViewItemText -> itemConverter.buildTextItem(it)
                            is ProjectViewItemShape -> EditorViewItemData.EditorViewShapeItemData(
                                ++GlobalState.lastItemId,
                                it.opacity,
                                it.locked,
                                it.shapeType,
                                it.shapeWidth,
                                it.shapeHeight,
                                it.cropWidth,
                                it.cropHeight,
                                it.shapeStrokeWidth,
                                it.shapeFillColorHex,
                                it.shapeStrokeColorHex,
                                it.shapeCornerRadius,
                                it.translateX,
                                it.translateY,
                                it.rotate
                            )
                            else -> {
                                // Any item type not listed here fails the whole conversion, not
                                // just this item.
                                throw IllegalStateException("Can not support this project view item type $it")
                            }
                        }
                    }
                }
                .awaitAll()
                .let {
                    // awaitAll keeps input order, so item i of the output comes from entity item
                    // i; the list is copied into a new ArrayList.
                    EditorViewData(
                        projectId = entity.projectId,
                        projectWidth = entity.projectSize.projectWidth,
                        projectHeight = entity.projectSize.projectHeight,
                        projectType = entity.projectType,
                        isPro = entity.isPro,
                        editorViewItemDataList = ArrayList(it)
                    )
                }
        }
    }

}
