package com.bramerel.editor.evtenex.ui.main.editor.view.controller.textshadow.tabviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import bindingutils.ImageBindingAdapters
import com.bramerel.editor.evtenex.R
import app.databinding2.ShadowControlsBinding
import shadowtabs.BlurListener
import shadowtabs.OpacityListener
import shadowtabs.PositionXListener
import shadowtabs.PositionYListener
import editor.textshadow.TextShadowViewState

/**
 * A view that contains the UI for all 4 positions X, Y, blur and opacity within one class.
 */
class TextShadowControllerPositionView(
        context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /** The view binding backing the view. */
    val binding: ShadowControlsBinding = ImageBindingAdapters.inflateBinding(
            this,
            R.layout.view_text_shadow_controller_item_positions,
            true
    ) as ShadowControlsBinding

    /** The listener for anything dealing with the views positions X, Y, opacity and blur events.*/
    var shadowControllerPositionViewListener: Listener? = null

    /**
     * Initialization clause.
     *
     * Set all the listener to the correct seek bars.
     */
    init {
        binding.directionSeekBar.setOnSeekBarChangeListener(PositionXListener(this))

        binding.offsetSeekBar.setOnSeekBarChangeListener(PositionYListener(this))

        binding.blurSeekBar.setOnSeekBarChangeListener(BlurListener(this))

        binding.transparencySeekBar.setOnSeekBarChangeListener(OpacityListener(this))
    }

    /**
     * Progress values are truncated to Int, so 12.7 becomes 12. Setting progress from code can
     * call the seek bar listeners with fromUser set to false.
     */
    fun setViewState(shadowControllerViewState: TextShadowViewState) {
        // set the progress for each seek bar
        binding.directionSeekBar.progress = shadowControllerViewState.shadowOffset.toInt()
        binding.offsetSeekBar.progress = shadowControllerViewState.shadowDirection.toInt()
        binding.blurSeekBar.progress = shadowControllerViewState.shadowBlur.toInt()
        binding.transparencySeekBar.progress = shadowControllerViewState.shadowAlpha.toInt()
        binding.executePendingBindings()
    }

    /**
     * Interface definition for a callback to be invoked.
     */
    interface Listener {
        fun onPositionXChanged(value: Float)
        fun onPositionYChanged(value: Float)
        fun onBlurChanged(value: Float)
        fun onOpacityChanged(value: Float)
    }
}
