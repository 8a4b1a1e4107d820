package template.packlist

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import borderimage.BorderImageData
import com.bramerel.editor.data_templates.datasource.local.model.TemplateItemEntity
import com.bramerel.editor.data_templates.datasource.remote.model.TemplatePackType
import com.bramerel.editor.evtenex.R

/**
 * State for one template cell. It pairs the template with its pack type and whether the user is
 * subscribed.
 */
data class TemplateItemViewState(
    val templateItemEntity: TemplateItemEntity,
    val templatePackType: TemplatePackType,
    val isUserSubscribed: Boolean
) {

    /**
     * The border and the placeholder use the same color. The preview is sized from the project's
     * width and height.
     */
    fun buildPreviewParams(context: Context): BorderImageData {
        return BorderImageData(
            imageData = templateItemEntity.templatePreviewUrl,
            borderWidth = context.resources.getDimension(R.dimen.template_preview_border_width),
            cornerRadius = context.resources.getDimension(R.dimen.template_preview_corner_radius),
            borderColor = ContextCompat.getColor(context, R.color.color_template_preview_border),
            placeholderColor = ContextCompat.getColor(context, R.color.color_template_preview_border),
            imageWidth = templateItemEntity.templateSize.projectWidth,
            imageHeight = templateItemEntity.templateSize.projectHeight
        )
    }

    /**
     * The badge shows only for a pro template when the user is not subscribed. Every other case
     * returns GONE.
     */
    fun getProBadgeVisibility(): Int {
        if (!templateItemEntity.isPro) return View.GONE

        return if (isUserSubscribed) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
}
