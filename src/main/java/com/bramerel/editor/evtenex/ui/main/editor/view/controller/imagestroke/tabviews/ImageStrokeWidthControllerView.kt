/*
 * Shows a seek bar for the stroke width. setViewState moves the bar to the state's width, and user
 * drags are reported through imageStrokeWidthListener as a float.
 */
package com.bramerel.editor.evtenex.ui.main.editor.view.controller.imagestroke.tabviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.SeekBar
import bindingutils.ImageBindingAdapters
import com.bramerel.editor.evtenex.R
import app.databinding2.SeekBarBinding
import color.state.ColorViewState

class ImageStrokeWidthControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {
    private val binding: SeekBarBinding

    var imageStrokeWidthListener: ((Float) -> Unit)? = null

    init {
        binding =
            ImageBindingAdapters.inflate(
                this,
                R.layout.view_image_stroke_controller_item_width,
                true,
            ) as SeekBarBinding

        binding.seekBar.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean,
                ) {
                    // Only user changes are reported, so when setViewState moves the bar it does
                    // not echo back as a new width.
                    if (fromUser) imageStrokeWidthListener?.invoke(progress.toFloat())
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }
            },
        )
    }

    fun setViewState(imageStrokeControllerViewState: ColorViewState) {
        // Truncates toward zero, so a width of 4.7f puts the bar at 4. Dragging then reports whole
        // values only, such as 5.0f.
        binding.seekBar.setProgress(imageStrokeControllerViewState.strokeWidth.toInt())
        binding.executePendingBindings()
    }
}
