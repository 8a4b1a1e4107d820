/*
 * Hosts a flip panel and turns its clicks and the back key into calls on a FlipControllerListener.
 * The init block inflates the layout, pads the root for window insets, then wires each area to one
 * listener method. Nothing reaches the editor until a listener is set, through the field or
 * through setListener, and every call is skipped while it is null.
 */
package com.bramerel.editor.evtenex.ui.main.editor.view.controller.flip

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.FrameLayout
import bindingutils.ImageBindingAdapters
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.R
import app.databinding2.FlipPanelBinding
import insets.InsetsHelper
import utils.LongComparisons

class FlipControllerView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {
    val binding: FlipPanelBinding

    /**
     * Passed as it stands to onItemChanged when the left area is clicked, so it may arrive as
     * null.
     */
    @JvmField var item: EditorViewItemData? = null
    @JvmField
    var listener: FlipControllerListener? = null

    init {
        binding =
            ImageBindingAdapters.inflate(
                this,
                R.layout.view_flip_controller,
                true,
            ) as FlipPanelBinding

        // Apply window insets as padding to the root view
        val insetsBuilder = InsetsHelper.Builder()
        val insetTypes = LongComparisons.insetTypesOf(true, false, 253)
        insetsBuilder.padding.add(insetTypes, 15)
        insetsBuilder.applyToView(binding.root)

        binding.rightLayout.setOnClickListener {
            listener?.onBackClicked()
        }

        binding.leftLayout.setOnClickListener {
            listener?.onItemChanged(item)
        }

        binding.verticalFlipLayout.setOnClickListener {
            listener?.onFlipVertical()
        }

        binding.horizontalFlipLayout.setOnClickListener {
            listener?.onFlipHorizontal()
        }

        // Reacts only to the release of the back key and consumes it. The press and all other keys
        // return false, so other handlers still see them. Key events arrive here only while this
        // view has focus.
        setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                listener?.onBackClicked()
                true
            } else {
                false
            }
        }
    }

    fun setListener(listener: FlipControllerListener) {
        this.listener = listener
    }

    interface FlipControllerListener {
        fun onBackClicked()

        fun onItemChanged(item: EditorViewItemData?)

        fun onFlipVertical()

        fun onFlipHorizontal()
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
