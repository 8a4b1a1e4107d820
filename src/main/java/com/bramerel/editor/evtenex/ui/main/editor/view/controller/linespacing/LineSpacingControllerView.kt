package com.bramerel.editor.evtenex.ui.main.editor.view.controller.linespacing

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.FrameLayout
import bindingutils.ImageBindingAdapters
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.R
import databinding.SeekBarPanelBinding
import insets.InsetsHelper
import linespacing.LineSpacingProgressListener
import linespacing.LineSpacingValueListener
import utils.LongComparisons

/**
 * Bottom panel that adjusts line spacing of a text item. All callbacks go to the one listener
 * given to setListener; taps before that do nothing.
 */
class LineSpacingControllerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) :
    FrameLayout(context, attributeSet, 0) {

    val binding =
        ImageBindingAdapters.inflateBinding(this, R.layout.view_line_spacing_controller, true) as SeekBarPanelBinding
    private var listener: LineSpacingListener? = null

    companion object {
        const val DEFAULT = 0
    }

    /**
     * Typed as a text item. While it is null, tapping the bottom panel sends no selection.
     */
    var editorViewItemData: EditorViewItemData.EditorViewTextItemData? = null

    init {

        binding.root.apply {
            with(InsetsHelper.InsetsBuilder()) {
                padding.add(LongComparisons.windowInsetTypes(true, false, 253), 15)
                applyToView(this@apply)
            }
        }

        binding.bottomPanel.setOnClickListener {
            listener?.let {
                it.onItemSelected(editorViewItemData ?: return@setOnClickListener)
            }
        }
        binding.topPanel.setOnClickListener {
            listener?.let {
                it.onReset()
            }
        }

        binding.seekBarSecond.setOnSeekBarChangeListener(LineSpacingProgressListener(this))
        binding.seekBarFirst.setOnSeekBarChangeListener(LineSpacingValueListener(this))

        // Back acts only on release, so one press resets once. The key-down is not consumed.
        setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                listener?.onReset()
                true
            } else {
                false
            }
        }
    }

    fun setListener(listener: LineSpacingListener) {
        this.listener = listener
    }

    interface LineSpacingListener {
        fun onReset()
        fun onItemSelected(item: EditorViewItemData)

        fun onSpacingChanged(value: Float)
        fun onSpacingApplied(value: Float)
    }
}
