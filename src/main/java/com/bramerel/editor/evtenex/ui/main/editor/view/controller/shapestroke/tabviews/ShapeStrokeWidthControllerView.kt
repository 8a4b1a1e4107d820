/*
 * The width tab: a single seek bar whose progress is reported as a float through
 * shapeStrokeWidthListener, while setViewState moves the bar to the stroke width held in the
 * state.
 */
package com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapestroke.tabviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.SeekBar
import bindingutils.ImageBindingAdapters
import com.bramerel.editor.evtenex.R
import app.databinding2.SingleSeekBarBinding
import shapestroke.ShapeStrokeViewState

class ShapeStrokeWidthControllerView(
        context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    var shapeStrokeWidthListener: ((width: Float) -> Unit)? = null
    private val binding = ImageBindingAdapters.inflateBinding(
            this, R.layout.view_shape_stroke_controller_item_width, true
    ) as SingleSeekBarBinding

    init {
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, progress: Int, p2: Boolean) {
                // fromUser is ignored, so when setViewState changes the progress, the listener is
                // called back with that value as well.
                shapeStrokeWidthListener?.invoke(progress.toFloat())
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {

            }

            override fun onStopTrackingTouch(p0: SeekBar?) {

            }

        })
    }

    fun setViewState(shapeStrokeControllerViewState: ShapeStrokeViewState) {
        // toInt truncates, so a width of 3.7f sets progress 3.
        binding.seekBar.progress = shapeStrokeControllerViewState.shapeStrokeWidth.toInt()
        binding.executePendingBindings()
    }
}
