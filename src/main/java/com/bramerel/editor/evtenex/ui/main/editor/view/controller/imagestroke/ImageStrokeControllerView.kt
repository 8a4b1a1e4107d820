/*
 * Hosts the image stroke panel: a tab bar that switches between a width seek bar and a color
 * picker. Each of these is a child view, and their callbacks are relayed to one
 * ImageStrokeControllerListener. State comes in through setViewState, which hands the same
 * ColorViewState to both children. User input goes out through the lambdas set in init. One shared
 * back key listener is installed both on this view and on the color search field, so back works
 * whether the panel or the search field has focus.
 */
package com.bramerel.editor.evtenex.ui.main.editor.view.controller.imagestroke

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import bindingutils.ImageBindingAdapters
import com.google.android.material.tabs.TabLayout
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.R
import app.databinding2.ImageStrokeBinding
import insets.InsetsHelper
import color.state.ColorViewState
import color.state.StrokeListItem
import color.state.TabType
import utils.LongComparisons

class ImageStrokeControllerView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {
    @JvmField val binding: ImageStrokeBinding
    /**
     * Built once so that the same instance serves both this view and the search field.
     */
    private val keyListener: View.OnKeyListener

    var imageItem: EditorViewItemData.EditorViewImageItemData? = null
    @JvmField var listener: ImageStrokeControllerListener? = null

    init {
        binding =
            ImageBindingAdapters.inflate(
                this,
                R.layout.view_image_stroke_controller,
                true,
            ) as ImageStrokeBinding

        // Only the release of back is consumed. The press returns false and goes on to other
        // handlers.
        keyListener = View.OnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                listener?.onBackClicked()
                true
            } else {
                false
            }
        }

        // Apply window insets as padding to the root view
        val insetsBuilder = InsetsHelper.Builder()
        val insetTypes = LongComparisons.insetTypesOf(true, false, 253)
        insetsBuilder.padding.add(insetTypes, 15)
        insetsBuilder.applyToView(binding.root)

        // Width and color tabs, width selected first
        binding.tabLayout.apply {
            val widthTab = newTab()
            widthTab.setText(R.string.shape_item_stroke_tab_width)
            // This tab is selected before any tab listener is registered, so the matching
            // visibility is set by hand just below.
            addTab(widthTab, true)
            val colorsTab = newTab()
            colorsTab.setText(R.string.shape_item_stroke_tab_colors)
            addTab(colorsTab, false)
        }
        updateTabVisibility(TabType.WIDTH)
        binding.tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Position 0 is the width tab. Any other position, and a null tab, shows the
                    // colors.
                    updateTabVisibility(if (tab?.position == 0) TabType.WIDTH else TabType.COLOR)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            },
        )

        // A click on the tab container ends the panel through the same back callback as the back
        // key.
        binding.tabContainerLayout.setOnClickListener {
            listener?.onBackClicked()
        }

        binding.contentLayout.setOnClickListener {
            listener?.onItemChanged(imageItem)
        }

        // The child callbacks are forwarded unchanged. With no listener set, the input is dropped.
        binding.colorController.imageStrokeColorItemSelectedListener = { colorItem ->
            listener?.onColorSelected(colorItem)
        }

        binding.colorController.imageStrokeColorQueryChanged = { query ->
            listener?.onColorQueryChanged(query)
        }

        binding.widthController.imageStrokeWidthListener = { width ->
            listener?.onWidthChanged(width)
        }

        binding.colorController.setOnCustomKeyListener(keyListener)
        setOnKeyListener(keyListener)
    }

    /**
     * Shows at most one child. A null tab type hides both.
     */
    fun updateTabVisibility(tabType: TabType?) {
        binding.colorController.setVisibility(if (tabType == TabType.COLOR) VISIBLE else GONE)
        binding.widthController.setVisibility(if (tabType == TabType.WIDTH) VISIBLE else GONE)
    }

    /**
     * Both children read the same state: the color view takes its list from it, and the seek bar
     * takes its position from strokeWidth.
     */
    fun setViewState(imageStrokeControllerViewState: ColorViewState) {
        binding.colorController.setViewState(imageStrokeControllerViewState)
        binding.widthController.setViewState(imageStrokeControllerViewState)
    }

    fun setListener(listener: ImageStrokeControllerListener) {
        this.listener = listener
    }

    interface ImageStrokeControllerListener {
        fun onBackClicked()

        fun onItemChanged(item: EditorViewItemData?)

        fun onImageItemChanged(imageItem: EditorViewItemData.EditorViewImageItemData?)

        fun onColorSelected(colorItem: StrokeListItem.ColorItem?)

        fun onColorQueryChanged(query: String?)

        fun onWidthChanged(width: Float)
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
