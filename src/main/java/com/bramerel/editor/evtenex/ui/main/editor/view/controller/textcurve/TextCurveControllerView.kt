/*
 * Provides a panel for curving text: it inflates a seek bar layout, pads its root by the
 * navigation bar insets, and passes user actions to a Listener. The right layout reports a reset,
 * and the left layout reports the current textItem. The seek bar is watched by a SeekBarListener
 * built around this view. Because listener and textItem are read only at click time, they can be
 * assigned after construction. While either is null, clicks do nothing.
 */
package com.bramerel.editor.evtenex.ui.main.editor.view.controller.textcurve

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import bindingutils.ImageBindingAdapters
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.R
import app.databinding2.SeekBarPanelBinding
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.Side
import dev.chrisbanes.insetter.windowInsetTypesOf
import textcurve.SeekBarListener

class TextCurveControllerView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * Inflated with attach set to true, so the layout becomes this view's child. The cast throws
     * if the generated binding is not a SeekBarPanelBinding.
     */
    val binding: SeekBarPanelBinding = ImageBindingAdapters.inflateBinding(
        this, R.layout.view_text_curve_controller, true
    ) as SeekBarPanelBinding

    @JvmField
    var listener: Listener? = null
    var textItem: EditorViewItemData.EditorViewTextItemData? = null

    init {
        // pad the root view by the window insets
        Insetter.builder()
            .padding(windowInsetTypesOf(navigationBars = true), Side.ALL)
            .applyToView(binding.root)
        binding.rightLayout.setOnClickListener {
            listener?.onReset()
        }
        binding.leftLayout.setOnClickListener {
            // Nothing is reported while textItem is null.
            textItem?.let { listener?.onItemChanged(it) }
        }

        // set listener
        binding.seekBar.setOnSeekBarChangeListener(SeekBarListener(this))

        // The key listener returns performClick's result, so a key event counts as consumed
        // whenever a click handler runs.
        setOnKeyListener { _, _, _ -> performClick() }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    interface Listener {
        fun onCurveChanged(curve: Float)
        fun onReset()
        fun onItemChanged(item: EditorViewItemData)
    }
}
