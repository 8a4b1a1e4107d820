/*
 * Bottom panel for editing a text item's line and letter spacing. Its two seek bars hand their
 * changes to listener objects built with this view. Two panels and the back key report selection
 * or confirmation to the Listener. The host must assign listener and editorViewItemData; while
 * either is null, taps do nothing.
 */
package com.bramerel.editor.evtenex.ui.main.editor.view.controller.linespacing

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.FrameLayout
import bindingutils.ImageBindingAdapters
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.R
import app.databinding2.SeekBarPanelBinding3
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.Side
import dev.chrisbanes.insetter.windowInsetTypesOf
import linespacing.LineSpacingProgressListener
import linespacing.LineSpacingValueListener

class LineSpacingControllerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) :
    FrameLayout(context, attributeSet, 0) {

    /**
     * Inflated and attached to this FrameLayout before init runs, because property initializers
     * and init blocks execute in textual order.
     */
    val binding =
        ImageBindingAdapters.inflateBinding(this, R.layout.view_line_spacing_controller, true) as SeekBarPanelBinding3
    @JvmField
    var listener: Listener? = null

    companion object {
        const val DEFAULT = 0
    }

    var editorViewItemData: EditorViewItemData.EditorViewTextItemData? = null

    init {

        binding.root.apply {
            Insetter.builder()
                .padding(windowInsetTypesOf(navigationBars = true), Side.ALL)
                .applyToView(this@apply)
        }

        binding.bottomPanel.setOnClickListener {
            listener?.let {
                // The elvis return leaves the click lambda when no item is set, so onItemSelected
                // never receives null.
                it.onItemSelected(editorViewItemData ?: return@setOnClickListener)
            }
        }
        binding.topPanel.setOnClickListener {
            listener?.let {
                it.onConfirm()
            }
        }

        binding.seekBarSecond.setOnSeekBarChangeListener(LineSpacingProgressListener(this))
        binding.seekBarFirst.setOnSeekBarChangeListener(LineSpacingValueListener(this))

        // Only the release of Back is consumed, and it confirms just as the top panel does. The
        // press returns false and passes on to normal handling.
        setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                listener?.onConfirm()
                true
            } else {
                false
            }
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onConfirm()
        fun onItemSelected(item: EditorViewItemData)

        fun onLineSpacingChanged(value: Float)
        fun onLetterSpacingChanged(value: Float)
    }
}
