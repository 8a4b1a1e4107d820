package runnables

import androidx.recyclerview.widget.RecyclerView
import app.touch.RecyclerScrollHelper

/**
 * The paywall's feature-cover carousel step (kind 1): while the finger is off the list, moves it
 * on by a few pixels along the axis it scrolls, then schedules the next step.
 */
class SelectorRunnable(private val helper: RecyclerScrollHelper, private val kind: Int) : Runnable {
    override fun run() {
        val recyclerView: RecyclerView = helper.recyclerView ?: return
        if (!helper.isScrolling) {
            val horizontal = recyclerView.layoutManager?.canScrollHorizontally() == true
            recyclerView.scrollBy(if (horizontal) STEP else 0, if (horizontal) 0 else STEP)
        }
        helper.scheduleRunnable()
    }

    private companion object {
        const val STEP = 2
    }
}
