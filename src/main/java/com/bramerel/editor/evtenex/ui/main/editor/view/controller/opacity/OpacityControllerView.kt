/*
 * Bottom panel for changing an item's opacity. Seek bar changes go through an
 * OpacityProgressListener built with this view. Cancel, apply and the key-up of Back call the
 * OpacityListener directly, and cancel and Back share onReset.
 */
package com.bramerel.editor.evtenex.ui.main.editor.view.controller.opacity

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.FrameLayout
import bindingutils.ImageBindingAdapters
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.R
import app.databinding2.SeekBarLayoutBinding
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.Side
import dev.chrisbanes.insetter.windowInsetTypesOf
import opacity.OpacityProgressListener

class OpacityControllerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) :
    FrameLayout(context, attributeSet, 0) {


    companion object {
        const val DEFAULT = 0
    }

    val binding =
        ImageBindingAdapters.inflateBinding(this, R.layout.view_opacity_controller, true) as SeekBarLayoutBinding

    @JvmField
    var listener: OpacityListener? = null
    /**
     * Passed to onItemSelected on apply; a null value makes the apply tap a no-op.
     */
    var editorViewItemData: EditorViewItemData? = null

    init {
        binding.root.apply {
            Insetter.builder()
                .padding(windowInsetTypesOf(navigationBars = true), Side.ALL)
                .applyToView(this@apply)
        }

        binding.imageViewCancel.setOnClickListener {
            listener?.let {
                it.onReset()
            }
        }
        binding.imageViewApply.setOnClickListener {
            listener?.let {
                it.onItemSelected(editorViewItemData ?: return@setOnClickListener)
            }
        }
        // The progress listener is given this view rather than the current listener. A listener
        // assigned later can therefore still be reached through the public listener field.
        binding.seekBar.setOnSeekBarChangeListener(OpacityProgressListener(this))

        // Only ACTION_UP of Back is consumed; every other key returns false and continues to
        // normal handling.
        setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                listener?.onReset()
                true
            } else {
                false
            }
        }
    }

    fun setListener(listener: OpacityListener) {
        this.listener = listener
    }

    interface OpacityListener {
        fun onReset()
        fun onItemSelected(item: EditorViewItemData)

        fun onOpacityChanged(value: Float)
    }
}
