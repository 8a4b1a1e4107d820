/*
 * Applies the deferred preview sizing for one bound template item. On the first layout change it
 * unregisters itself, then sizes the preview from the view's measured width minus its margins.
 */
package app.templatedetail

import android.view.View
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import app.preview.setImagePreview
import template.packlist.TemplateItemViewState

class TemplateLayoutListener(
    private val holder: TemplateAdapter.TemplateItemViewHolder,
    private val item: TemplateItemViewState
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing the listener first means later layout passes never resize the preview again.
        view.removeOnLayoutChangeListener(this)
        holder.binding.previewImage.setImagePreview(
            view.measuredWidth.toFloat() - view.marginStart - view.marginEnd,
            item.templateItemEntity.templateSize.projectWidth,
            item.templateItemEntity.templateSize.projectHeight
        )
    }
}
