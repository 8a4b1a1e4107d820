/*
 * Bottom menu for an overlay mask item. Each of the eight tappable layouts forwards to one
 * OverlayMasksListener callback, and the key-up of Back calls onBack. The wiring below decides
 * which callback each tap raises, not the layout names, so check it before renaming either side.
 */
package com.bramerel.editor.evtenex.ui.main.editor.view.controller.overlaymask

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.FrameLayout
import bindingutils.ImageBindingAdapters
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.R
import app.databinding2.OverlayMaskMenuBinding
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.Side
import dev.chrisbanes.insetter.windowInsetTypesOf

class OverlayMasksControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs, 0) {


    companion object {
        const val DEFAULT = 0
    }

    val binding =
        ImageBindingAdapters.inflateBinding(this, R.layout.view_overlay_masks_controller, true) as OverlayMaskMenuBinding

    @JvmField var listener: OverlayMasksListener? = null
    /**
     * The adjust and opacity taps share this value and both call onItemSelected with it. While it
     * is null, neither tap does anything.
     */
    var editorViewItemData: EditorViewItemData? = null

    init {

        // Pads the root by the navigation bar insets on every side so the menu is not covered by
        // the system bar.
        binding.root.apply {
            Insetter.builder()
                .padding(windowInsetTypesOf(navigationBars = true), Side.ALL)
                .applyToView(this@apply)
        }


        binding.rightLayout.setOnClickListener {
            listener?.let {
                it.onClose()
            }
        }
        binding.leftLayout.setOnClickListener {
            listener?.let {
                it.onConfirm()
            }
        }
        binding.replaceImageLayout.setOnClickListener {
            listener?.let {
                it.onCancel()
            }
        }
        binding.filtersLayout.setOnClickListener {
            listener?.let {
                it.onApply()
            }
        }
        // adjustLayout and opacityLayout send the same callback with the same item, so the
        // listener cannot tell the two taps apart from this call.
        binding.adjustLayout.setOnClickListener {
            listener?.let {
                it.onItemSelected(editorViewItemData ?: return@setOnClickListener)
            }
        }
        binding.opacityLayout.setOnClickListener {
            listener?.let {
                it.onItemSelected(editorViewItemData ?: return@setOnClickListener)
            }
        }
        // flipLayout raises onMoveForward and nudgeLayout raises onMoveBackward. The listener, not
        // this view, decides what those moves do.
        binding.flipLayout.setOnClickListener {
            listener?.let {
                it.onMoveForward()
            }
        }
        binding.nudgeLayout.setOnClickListener {
            listener?.let {
                it.onMoveBackward()
            }
        }


        // Back goes to onBack, a callback that no button uses. It fires on key-up only, and the
        // key press is left unconsumed.
        setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                listener?.onBack()
                true
            } else {
                false
            }
        }
    }

    fun setListener(listener: OverlayMasksListener) {
        this.listener = listener
    }

    interface OverlayMasksListener {
        fun onMaskSelected(currentSelectedItem: Int)
        fun onBack()
        fun onApply()
        fun onItemSelected(item: EditorViewItemData)
        fun onCancel()
        fun onConfirm()
        fun onMoveForward()
        fun onMoveBackward()
        fun onClose()
    }
}
