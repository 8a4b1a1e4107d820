/*
 * A FrameLayout that inflates a single seek bar for stroke thickness, passes its changes to
 * StrokeWidthSeekBarListener, and takes the current width back through setViewState.
 */
package com.bramerel.editor.evtenex.ui.main.editor.view.controller.textstroke.tabviews

import bindingutils.inflate
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.databinding2.SingleSeekBarBinding
import com.bramerel.editor.evtenex.R
import listeners.StrokeWidthSeekBarListener

class TextStrokeControllerWidthView(context: Context, attrs: AttributeSet?) :
        FrameLayout(context, attrs, 0){

    val binding = inflate<SingleSeekBarBinding>(R.layout.view_text_stroke_controller_item_thickness, true)

    var textStrokeWidthListener: ((Float) -> Unit)? = null

    init {
        binding.seekBar.setOnSeekBarChangeListener(StrokeWidthSeekBarListener(this))
    }

    fun setViewState(strokeWidth : Float){
        // toInt truncates, so 3.9 shows as 3. SeekBar clamps progress to its own range.
        binding.seekBar.progress = strokeWidth.toInt()
    }
}
