/*
 * Inflates the cover layout into itself, gives each of the three lists a horizontal layout manager
 * and its own adapter, and takes card data through setCoverItems. Scrolling is a runnable that
 * reposts itself on this view's message queue: onResume starts it and onPause removes it, so rows
 * move only while a lifecycle this view observes is resumed.
 */
package com.bramerel.editor.feature_welcome.cover

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.welcome.ThreeListBinding
import app.weldalio.WeldaLioAdapter
import app.weldalio.WeldaLioViewData
import com.bramerel.editor.evtenex.R

/**
 * The welcome covers: three rows of cards that scroll by themselves while the page is resumed,
 * the middle row the other way.
 */
class WeldaLioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    private val binding: ThreeListBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_welcome_cover, this, true)
    private val lists: List<RecyclerView> = listOf(binding.firstList, binding.secondList, binding.thirdList)
    /**
     * Adapters match lists by index, so setCoverItems sends the first, second and third data to
     * the first, second and third list.
     */
    private val adapters = List(3) { WeldaLioAdapter() }

    private val scrollStep = Runnable { scroll() }

    init {
        lists.forEachIndexed { index, list ->
            list.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, index == 1)
            list.adapter = adapters[index]
        }
    }

    fun setCoverItems(data: WeldaLioViewData) {
        adapters[0].replaceItems(data.firstListCoverViewStates)
        adapters[1].replaceItems(data.secondListCoverViewStates)
        adapters[2].replaceItems(data.thirdListCoverViewStates)
    }

    override fun onResume(owner: LifecycleOwner) {
        // Removing the runnable first stops a repeated resume from queuing a second loop, which
        // would double the speed.
        removeCallbacks(scrollStep)
        postDelayed(scrollStep, FRAME_MILLIS)
    }

    override fun onPause(owner: LifecycleOwner) {
        removeCallbacks(scrollStep)
    }

    private fun scroll() {
        lists.forEachIndexed { index, list -> list.scrollBy(if (index == 1) -STEP_PX else STEP_PX, 0) }
        // Each step moves 1 px and then waits 16 ms, which comes to about 60 px per second.
        postDelayed(scrollStep, FRAME_MILLIS)
    }

    private companion object {
        const val STEP_PX = 1
        const val FRAME_MILLIS = 16L
    }
}
