/*
 * Hosts the text shadow panel, which has a positions tab and a color tab. Adapter objects route
 * the callbacks of both child controllers to one Listener. Construction pads the root through
 * InsetsHelper and adds both tabs with positions selected. Only the positions controller is shown
 * until TabSelectionListener calls updateVisibility. setViewState pushes one TextShadowViewState
 * into both children. The same keyListener is installed on this view and on the color search
 * field, so a key press in either triggers this view's click.
 */
package com.bramerel.editor.evtenex.ui.main.editor.view.controller.textshadow

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import bindingutils.ImageBindingAdapters
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.R
import app.databinding2.TextShadowBinding
import insets.InsetsHelper
import utils.LongComparisons as RectOffsetX
import textcolor.TextColorItem
import editor.textshadow.ColorSelectLambda
import editor.textshadow.PositionListenerAdapter
import editor.textshadow.SearchQueryLambda
import editor.textshadow.TabSelectionListener
import editor.textshadow.TextShadowTab
import editor.textshadow.TextShadowViewState

class TextShadowControllerView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    val binding: TextShadowBinding = ImageBindingAdapters.inflateBinding(
        this,
        R.layout.view_text_shadow_controller,
        true
    ) as TextShadowBinding

    @JvmField
    var listener: Listener? = null
    var textItem: EditorViewItemData.EditorViewTextItemData? = null

    /**
     * Returns false after performClick, so the key event is not consumed and still reaches the
     * view it was sent to.
     */
    val keyListener = View.OnKeyListener { _, _, _ ->
        performClick()
        false
    }

    init {
        // pad the root view by the window insets
        val insetsBuilder = InsetsHelper.Builder()
        val insetTypes = RectOffsetX.insetTypesOf(true, false, 253)
        insetsBuilder.padding.add(insetTypes, 15)
        insetsBuilder.applyToView(binding.root)
        // The first tab is added already selected, which matches the POSITIONS visibility set just
        // below. The tab listener is attached only afterwards, so this initial selection never
        // reaches TabSelectionListener.
        binding.tabLayout.apply {
            addTab(newTab().apply {
                setText(R.string.text_item_shadow_tab_positions)
            }, true)
            addTab(newTab().apply {
                setText(R.string.text_item_shadow_tab_color)
            }, false)
        }
        updateVisibility(TextShadowTab.POSITIONS)
        binding.tabLayout.addOnTabSelectedListener(TabSelectionListener(this))
        binding.rightLayout.setOnClickListener {
            listener?.onReset()
        }
        binding.leftLayout.setOnClickListener {
            // Nothing is reported while textItem is null.
            textItem?.let { listener?.onItemChanged(it) }
        }

        binding.colorController.textColorItemSelectedListener =
            ColorSelectLambda(this)

        binding.colorController.textShadowColorQueryChanged =
            SearchQueryLambda(this)

        binding.positionController.shadowControllerPositionViewListener = PositionListenerAdapter(this)

        binding.colorController.setOnCustomKeyListener(keyListener)
        setOnKeyListener(keyListener)
    }

    /**
     * Each controller is visible only for its own tab, so a value that is neither POSITIONS nor
     * COLOR hides both.
     */
    fun updateVisibility(tab: TextShadowTab) {
        binding.positionController.visibility = if (tab == TextShadowTab.POSITIONS) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.colorController.visibility = if (tab == TextShadowTab.COLOR) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Both children get the same state whichever tab is showing, so the hidden one is already
     * current when the user switches tabs.
     */
    fun setViewState(shadowControllerViewState: TextShadowViewState) {
        binding.positionController.setViewState(shadowControllerViewState)
        binding.colorController.setViewState(shadowControllerViewState)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onTextItemChanged(item: EditorViewItemData.EditorViewTextItemData)
        fun onItemChanged(item: EditorViewItemData)
        fun onReset()
        fun onOffsetXChanged(value: Float)
        fun onOffsetYChanged(value: Float)
        fun onBlurChanged(value: Float)
        fun onOpacityChanged(value: Float)
        fun onColorQueryChanged(query: String)
        fun onColorSelected(color: TextColorItem.ColorItem)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
