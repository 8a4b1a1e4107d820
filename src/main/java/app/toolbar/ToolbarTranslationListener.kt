/*
 * Copies each animated frame value onto the main toolbar layout's translationY, so the layout
 * slides while the ValueAnimator runs.
 */
package app.toolbar

import android.animation.ValueAnimator
import com.bramerel.editor.evtenex.ui.main.editor.view.toolbar.ItemEditToolbarView

class ToolbarTranslationListener(private val toolbar: ItemEditToolbarView) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val viewBinding = toolbar.binding
        // The cast needs a Float animator such as ValueAnimator.ofFloat; any other value type
        // throws ClassCastException.
        val translationY = animation.animatedValue as Float

        viewBinding.layoutToolbarMain.translationY = translationY
    }

}
