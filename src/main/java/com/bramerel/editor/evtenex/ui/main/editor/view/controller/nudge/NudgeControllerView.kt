package com.bramerel.editor.evtenex.ui.main.editor.view.controller.nudge

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.FrameLayout
import bindingutils.ImageBindingAdapters
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.R
import app.databinding2.NudgeLayoutBinding
import insets.InsetsHelper
import nudge.NudgeDirection
import utils.LongComparisons

/**
 * Panel with four arrow buttons. Each tap reports exactly one direction step, and nothing is
 * accumulated here.
 */
class NudgeControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs, 0) {


    companion object {
        const val DEFAULT = 0
    }

    val binding =
        ImageBindingAdapters.inflateBinding(this, R.layout.view_nudge_controller, true) as NudgeLayoutBinding

    private var listener: NudgeListener? = null
    /**
     * Needs to be set before apply is tapped. While it is null, the apply tap is ignored.
     */
    var editorViewItemData: EditorViewItemData? = null

    init {
        binding.root.apply {
            with(InsetsHelper.InsetsBuilder()) {
                padding.add(LongComparisons.windowInsetTypes(true, false, 253), 15)
                applyToView(this@apply)
            }
        }

        binding.cancelButton.setOnClickListener {
            listener?.let {
                it.onReset()
            }
        }
        binding.applyButton.setOnClickListener {
            listener?.let {
                it.onItemSelected(editorViewItemData ?: return@setOnClickListener)
            }
        }
        binding.nudgeLeft.setOnClickListener {
            listener?.let { it.onNudgeChanged(NudgeDirection.NudgeLeft) }
        }
        // The top and bottom buttons map to NudgeUp and NudgeDown.
        binding.nudgeTop.setOnClickListener {
            listener?.let { it.onNudgeChanged(NudgeDirection.NudgeUp) }
        }
        binding.nudgeRight.setOnClickListener {
            listener?.let { it.onNudgeChanged(NudgeDirection.NudgeRight) }
        }
        binding.nudgeBottom.setOnClickListener {
            listener?.let { it.onNudgeChanged(NudgeDirection.NudgeDown) }
        }

        // Back acts only on release. Cancel and back both end in onReset.
        setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                listener?.onReset()
                true
            } else {
                false
            }
        }
    }

    fun setListener(listener: NudgeListener) {
        this.listener = listener
    }

    interface NudgeListener {
        fun onReset()
        fun onItemSelected(item: EditorViewItemData)

        fun onNudgeChanged(nudgeDirection: NudgeDirection)
    }
}
