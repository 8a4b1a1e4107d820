/*
 * Copies a template text item into a project text item and emits it once as Loaded, with no
 * downloads needed.
 */
package feature.templates.converter

import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemText
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemType
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateViewItemText
import kotlinx.coroutines.flow.FlowCollector

class TextItemBuilder(
    private val text: TemplateViewItemText
) {
    /**
     * Every field is copied unchanged except textCurve: a null curve from the template becomes
     * 0.0f, so the project item never receives null there. The call suspends until the collector
     * accepts the value.
     */
    suspend fun create(collector: FlowCollector<ProjectItemState>) {
        // The item type is always ProjectViewItemType.TEXT and does not depend on anything in the
        // template.
        ProjectViewItemText(
            projectViewItemType = ProjectViewItemType.TEXT.viewTypeName,
            text = text.text,
            textTranslateX = text.textTranslateX,
            textTranslateY = text.textTranslateY,
            textRotate = text.textRotate,
            textScale = text.textScale,
            textSizeInPixel = text.textSizeInPixel,
            textWidth = text.textWidth,
            textAlignment = text.textAlignment,
            lineSpacing = text.lineSpacing,
            letterSpacing = text.letterSpacing,
            shadowBlur = text.shadowBlur,
            shadowAlpha = text.shadowAlpha,
            shadowOffset = text.shadowOffset,
            shadowDirection = text.shadowDirection,
            shadowColorHexCode = text.shadowColorHexCode,
            textFontItemId = text.textFontItemId,
            textColorHexCode = text.textColorHexCode,
            textStrokeColorHexCode = text.textStrokeColorHexCode,
            textStrokeWidth = text.textStrokeWidth,
            textCurve = text.textCurve ?: 0.0f,
            opacity = text.opacity,
            locked = text.locked
        )
            .let { ProjectItemState.Loaded(it) }
            .let { collector.emit(it) }
    }
}
