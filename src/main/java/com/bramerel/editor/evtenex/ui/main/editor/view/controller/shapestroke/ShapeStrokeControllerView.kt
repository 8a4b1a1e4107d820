/*
 * A two-tab stroke editor with a width tab and a colors tab, each a child view from the inflated
 * layout, of which only the selected tab's view is visible. Callbacks from the child views (width,
 * chosen color, color search text) and taps on the left and right areas are relayed to a single
 * Listener. Escape pressed on this view or in the color search field requests closing. The host
 * pushes a ShapeStrokeViewState through setViewState, which passes the same state to both child
 * views whichever tab is showing. While listener is null, every relayed event is dropped.
 */
package com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapestroke

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import bindingutils.ImageBindingAdapters
import app.shape.color.ColorListItem
import com.google.android.material.tabs.TabLayout
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.base_model.EditorViewItemData.EditorViewShapeItemData
import com.bramerel.editor.evtenex.R
import app.databinding2.ShapeStrokeBinding
import insets.InsetsHelper
import shapestroke.ShapeStrokeTab
import shapestroke.ShapeStrokeViewState
import utils.LongComparisons

class ShapeStrokeControllerView(
        context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, DEFAULT_MODE) {

    interface Listener {
        fun onCloseRequested()
        fun onItemSelected(item: EditorViewItemData)
        fun onShapeSelected(shape: EditorViewShapeItemData)
        fun onStrokeWidthChanged(width: Float)
        fun onColorQueryChanged(query: String)
        fun onColorSelected(color: ColorListItem.ColorItem)
    }

    private var listener: Listener? = null
    var shapeItem: EditorViewShapeItemData? = null
    /**
     * Read-only accessor for the private listener.
     */
    val shapeStrokeControllerViewListener get() = listener

    /**
     * Shared by this view and the color search field, so Escape closes the panel from either one;
     * only key-down is consumed.
     */
    private val keyListener = View.OnKeyListener { _, keyCode, event ->
        when (event.action) {
            KeyEvent.ACTION_DOWN -> when (keyCode) {
                KeyEvent.KEYCODE_ESCAPE -> {
                    listener?.onCloseRequested()
                    true
                }
                else -> false
            }
            else -> false
        }
    }

    val binding = ImageBindingAdapters.inflateBinding(
            this, R.layout.view_shape_stroke_controller, true
    ) as ShapeStrokeBinding

    init {
        binding.setAsShapeStrokeController()
    }

    private fun ShapeStrokeBinding.setAsShapeStrokeController() {
        // Apply window insets handling to the root view
        val insetsBuilder = InsetsHelper.InsetsBuilder()
        insetsBuilder.rules.add(LongComparisons.insetTypes(true, false, 253), 15)
        insetsBuilder.attach(root)
        tabLayout.apply {
            // The width tab is added already selected, but the selection listener is attached only
            // afterwards, so updateTabVisibility is called explicitly below to show the matching
            // panel.
            addTab(newTab().apply { setText(R.string.shape_item_stroke_tab_width) }, true)
            addTab(newTab().apply { setText(R.string.shape_item_stroke_tab_colors) }, false)
        }
        updateTabVisibility(ShapeStrokeTab.WIDTH)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The tab position indexes the enum constants, so their declaration order must
                // match the order the tabs were added (width first, colors second). Otherwise the
                // wrong panel shows, and a position past the enum's size would throw.
                val tabs = ShapeStrokeTab.values()
                tab?.let {
                    updateTabVisibility(tabs[it.position])
                }
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
            }

            override fun onTabReselected(p0: TabLayout.Tab?) {
            }
        })
        rightLayout.setOnClickListener {
            listener?.onCloseRequested()
        }
        leftLayout.setOnClickListener {
            shapeItem?.let { listener?.onItemSelected(it) }
        }
        strokeColorView.apply {
            shapeStrokeColorItemSelectedListener = {
                listener?.onColorSelected(it)
            }
            shapeStrokeColorQueryChanged = {
                listener?.onColorQueryChanged(it)
            }
        }
        strokeWidthView.apply {
            shapeStrokeWidthListener = {
                listener?.onStrokeWidthChanged(it)
            }
        }
        strokeColorView.setOnCustomKeyListener(keyListener)
        setOnKeyListener(keyListener)
    }

    /**
     * Exactly one panel is visible for WIDTH or COLOR; any other constant hides both.
     */
    fun updateTabVisibility(tab: ShapeStrokeTab) {
        binding.strokeColorView.visibility = if (tab == ShapeStrokeTab.COLOR) View.VISIBLE else View.GONE
        binding.strokeWidthView.visibility = if (tab == ShapeStrokeTab.WIDTH) View.VISIBLE else View.GONE
    }

    /**
     * Both children receive the state even when hidden, so switching tabs shows current data
     * without another push.
     */
    fun setViewState(shapeStrokeControllerViewState: ShapeStrokeViewState) {
        binding.strokeColorView.setViewState(shapeStrokeControllerViewState)
        binding.strokeWidthView.setViewState(shapeStrokeControllerViewState)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
