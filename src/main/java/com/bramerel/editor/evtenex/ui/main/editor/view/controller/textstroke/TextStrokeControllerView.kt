/*
 * Hosts the text stroke panel, which has a thickness tab and a color tab. Lambda and listener
 * adapters send the callbacks of the width and color controllers to one Listener. Construction
 * pads the root through InsetsHelper and adds both tabs with thickness selected. Only the width
 * controller is shown until TextStrokeTabListener calls updateVisibility. The reset and item
 * buttons mirror the shadow panel. One keyListener serves both this view and the color search
 * field.
 */
package com.bramerel.editor.evtenex.ui.main.editor.view.controller.textstroke

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import bindingutils.ImageBindingAdapters
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.R
import app.databinding2.TextStrokeBinding
import insets.InsetsHelper
import utils.LongComparisons as RectOffsetX
import textcolor.TextColorItem
import app.editor.textstroke.TextStrokeColorLambda
import app.editor.textstroke.TextStrokeTab
import app.editor.textstroke.TextStrokeTabListener
import app.editor.textstroke.TextStrokeTextLambda
import app.editor.textstroke.TextStrokeThicknessLambda
import app.editor.textstroke.TextStrokeViewState

class TextStrokeControllerView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    val binding: TextStrokeBinding = ImageBindingAdapters.inflateBinding(
        this, R.layout.view_text_stroke_controller, true
    ) as TextStrokeBinding

    @JvmField
    var listener: Listener? = null
    @JvmField var textItem: EditorViewItemData.EditorViewTextItemData? = null

    /**
     * Returns false after performClick so the key event is left unconsumed.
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
        // Width comes first and is selected, which matches updateVisibility(THICKNESS) below. The
        // tab listener is added only after this, so the initial selection is not dispatched to it.
        binding.tabLayout.apply {
            addTab(newTab().apply {
                setText(R.string.text_item_stroke_width)
            }, true)
            addTab(newTab().apply {
                setText(R.string.text_item_stroke_color)
            }, false)
        }
        updateVisibility(TextStrokeTab.THICKNESS)
        binding.tabLayout.addOnTabSelectedListener(TextStrokeTabListener(this))
        binding.rightLayout.setOnClickListener {
            listener?.onReset()
        }
        binding.leftLayout.setOnClickListener {
            textItem?.let { listener?.onItemChanged(it) }
        }

        binding.colorController.textColorItemSelectedListener = TextStrokeColorLambda(this)
        binding.colorController.textStrokeColorQueryChanged = TextStrokeTextLambda(this)

        binding.widthController.textStrokeWidthListener =
            TextStrokeThicknessLambda(this)

        binding.colorController.setOnCustomKeyListener(keyListener)
        setOnKeyListener(keyListener)
    }

    /**
     * Each controller is visible only for its matching tab; any other value hides both.
     */
    fun updateVisibility(tab: TextStrokeTab) {
        binding.widthController.visibility = if (tab == TextStrokeTab.THICKNESS) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.colorController.visibility = if (tab == TextStrokeTab.COLOR) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * The color controller receives the whole state, while the width controller receives only
     * strokeWidth.
     */
    fun setViewState(strokeControllerViewState: TextStrokeViewState) {
        binding.colorController.setViewState(strokeControllerViewState)
        binding.widthController.setViewState(strokeControllerViewState.strokeWidth)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onTextItemChanged(item: EditorViewItemData.EditorViewTextItemData)
        fun onItemChanged(item: EditorViewItemData)
        fun onReset()
        fun onColorQueryChanged(query: String)
        fun onColorSelected(color: TextColorItem.ColorItem)
        fun onWidthChanged(value: Float)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
