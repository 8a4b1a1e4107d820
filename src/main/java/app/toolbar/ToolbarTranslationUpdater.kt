/*
 * Behaves like ToolbarTranslationListener: each frame's animated value is written into the main
 * toolbar layout's translationY.
 */
package app.toolbar

import android.animation.ValueAnimator
import com.bramerel.editor.evtenex.ui.main.editor.view.toolbar.ItemEditToolbarView

class ToolbarTranslationUpdater(private val toolbar: ItemEditToolbarView) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val binding = toolbar.binding
        // Throws ClassCastException unless the animator produces Float values.
        val translationY = animation.animatedValue as Float

        binding.layoutToolbarMain.translationY = translationY
    }

}
