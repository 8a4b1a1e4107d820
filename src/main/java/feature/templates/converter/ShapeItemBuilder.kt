/*
 * Copies a template shape into a project shape and emits it as a single Loaded state. No file
 * download is involved, so no Idle, Downloading or Errored state is ever emitted here.
 */
package feature.templates.converter

import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemShape
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemType
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateViewItemShape
import kotlinx.coroutines.flow.FlowCollector

class ShapeItemBuilder(
    private val shape: TemplateViewItemShape
) {
    /**
     * Suspends until the collector accepts the value; calling it twice emits two separate Loaded
     * states built from the same template shape.
     */
    suspend fun create(collector: FlowCollector<ProjectItemState>) {
        ProjectViewItemShape(
            projectViewItemType = ProjectViewItemType.SHAPE.viewTypeName,
            opacity = shape.opacity,
            locked = shape.locked,
            shapeType = shape.shapeType,
            shapeWidth = shape.shapeWidth,
            shapeHeight = shape.shapeHeight,
            cropWidth = shape.cropWidth,
            cropHeight = shape.cropHeight,
            shapeStrokeWidth = shape.shapeStrokeWidth,
            shapeFillColorHex = shape.shapeFillColorHex,
            shapeStrokeColorHex = shape.shapeStrokeColorHex,
            shapeCornerRadius = shape.shapeCornerRadius,
            translateX = shape.translateX,
            translateY = shape.translateY,
            rotate = shape.rotate
        )
            .let { ProjectItemState.Loaded(it) }
            .let { collector.emit(it) }
    }
}
