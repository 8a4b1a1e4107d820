/*
 * Wraps one template entity with its pack type and the user's subscription flag, and derives what
 * a template cell shows. It builds the preview image parameters from resource dimensions and
 * colors plus the template's project size, and decides whether the pro badge is visible. As a data
 * class, it compares equal only when all three fields match.
 */
package template.packlist

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import borderimage.BorderImageData
import com.bramerel.editor.data_templates.datasource.local.model.TemplateItemEntity
import com.bramerel.editor.data_templates.datasource.remote.model.TemplatePackType
import com.bramerel.editor.evtenex.R

data class TemplateItemViewState(
    @JvmField val templateItemEntity: TemplateItemEntity,
    val templatePackType: TemplatePackType,
    val isUserSubscribed: Boolean
) {

    /**
     * getDimension returns pixels, and the border color also serves as the placeholder color.
     */
    fun buildPreviewParams(context: Context): BorderImageData {
        return BorderImageData(
            remotePath = templateItemEntity.templatePreviewUrl,
            strokeWidthInPixel = context.resources.getDimension(R.dimen.template_preview_border_width),
            cornerRadiusInPixel = context.resources.getDimension(R.dimen.template_preview_corner_radius),
            strokeColor = ContextCompat.getColor(context, R.color.color_template_preview_border),
            placeholderColor = ContextCompat.getColor(context, R.color.color_template_preview_border),
            projectWidth = templateItemEntity.templateSize.projectWidth,
            projectHeight = templateItemEntity.templateSize.projectHeight
        )
    }

    /**
     * The badge shows only for a pro template when the user is not subscribed. For example,
     * isPro=true and isUserSubscribed=false gives VISIBLE, and every other combination gives GONE.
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
