/*
 * Binds to one RecyclerView at a time, installing a StateTouchListener built with this helper and
 * isEnabled, plus an empty scroll listener. It also owns a Handler on the constructing thread's
 * looper. scheduleRunnable debounces delayedRunnable, and detach removes both listeners and every
 * pending post. Call detach before attaching again, since attach overwrites the stored scroll
 * listener without removing it from the earlier list.
 */
package app.touch

import android.annotation.SuppressLint
import android.os.Handler
import androidx.recyclerview.widget.RecyclerView
import runnables.SelectorRunnable

class RecyclerScrollHelper {
    val handler: Handler = Handler()
    var delayedRunnable = SelectorRunnable(this, 1)
    var recyclerView: RecyclerView? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null
    var scrollOffset = 0
    @JvmField var isScrolling = false
    var isFixed = false
    var isEnabled = false


    fun detach() {
        handler.removeCallbacksAndMessages(null)
        scrollListener?.let { recyclerView?.removeOnScrollListener(it) }
        scrollListener = null
        recyclerView?.setOnTouchListener(null)
        recyclerView = null
    }

    @SuppressLint("ClickableViewAccessibility")
    fun attach(recyclerView: RecyclerView, scrollOffset: Int = 0, isFixed: Boolean = false,isEnabled: Boolean=false) {
        this.isEnabled = isEnabled
        this.recyclerView = recyclerView
        this.scrollOffset = scrollOffset
        this.isFixed = isFixed
        // The listener does nothing on scroll. It is kept in scrollListener only so that detach
        // can remove it.
        this.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {

            }
        }.also { scrollListener = it })
        this.recyclerView?.setOnTouchListener(StateTouchListener(this,isEnabled))
    }

    fun scheduleRunnable() {
        // Clearing all pending posts first makes rapid calls collapse into a single run, 10 ms
        // after the last call.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(delayedRunnable, 10)
    }

    fun cancelCallbacks() =handler.removeCallbacksAndMessages(null)

}
