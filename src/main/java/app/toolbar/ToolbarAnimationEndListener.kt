/*
 * Reacts only to the end of an animator's run by passing the toolbar binding's main layout to
 * AppHelpers.hide; start, cancel and repeat do nothing.
 */
package app.toolbar

import android.animation.Animator
import app.util.AppHelpers
import com.bramerel.editor.evtenex.ui.main.editor.view.toolbar.ItemEditToolbarView

/**
 * Listener that hides the main toolbar layout when the animation ends.
 */
class ToolbarAnimationEndListener(private val toolbar: ItemEditToolbarView) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        val mainLayout = toolbar.binding.layoutToolbarMain
        AppHelpers.hide(mainLayout)
    }

    /**
     * Under Android's Animator contract, cancel is followed by onAnimationEnd, so a cancelled
     * animation still hides the layout.
     */
    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}

}
