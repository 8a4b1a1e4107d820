/*
 * One-shot layout listener that sizes a card to the story aspect ratio once it has been measured,
 * then binds its item.
 */
package app.weldalio

import android.view.View
import com.bramerel.editor.base_model.SocialMediaProjectSize

class WeldaLioLayoutListener(
    private val holder: WeldaLioAdapter.WeldaLioViewHolder,
    private val item: WeldaLioItemViewState
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Removing itself first stops later layout changes, including the one this height change
        // causes, from resizing and rebinding again.
        view.removeOnLayoutChangeListener(this)

        val projectRatio =
            ((SocialMediaProjectSize.INSTA_STORY.height.toFloat() * view.measuredWidth) / SocialMediaProjectSize.INSTA_STORY.width).toInt()
        view.layoutParams.height = projectRatio

        holder.binding.setItem(item)
        holder.binding.executePendingBindings()
    }
}
