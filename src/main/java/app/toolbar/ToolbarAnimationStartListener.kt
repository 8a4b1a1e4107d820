/*
 * Reacts only to the start of an animator's run by passing the toolbar binding's main layout to
 * AppHelpers.show; end, cancel and repeat do nothing.
 */
package app.toolbar

import android.animation.Animator
import app.util.AppHelpers
import com.bramerel.editor.evtenex.ui.main.editor.view.toolbar.ItemEditToolbarView

/**
 * Listener that shows the main toolbar layout when the animation starts.
 */
class ToolbarAnimationStartListener(private val toolbar: ItemEditToolbarView) : Animator.AnimatorListener {

    /**
     * Showing at start keeps the layout visible while it animates; ToolbarAnimationEndListener
     * applies AppHelpers.hide the same way at the end.
     */
    override fun onAnimationStart(animator: Animator) {
        val mainLayout = toolbar.binding.layoutToolbarMain
        AppHelpers.show(mainLayout)
    }

    override fun onAnimationEnd(animator: Animator) {}

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}

}
