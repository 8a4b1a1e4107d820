package com.bramerel.editor.evtenex.ui.main.editor.view.controller.nudge

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.FrameLayout
import bindingutils.ImageBindingAdapters
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.R
import app.databinding2.NudgeLayoutBinding
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.Side
import dev.chrisbanes.insetter.windowInsetTypesOf
import nudge.NudgeDirection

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
        binding.buttonNudgeLeft.setOnClickListener {
            listener?.let { it.onNudgeChanged(NudgeDirection.LEFT) }
        }
        // The top and bottom buttons map to TOP and BOTTOM.
        binding.buttonNudgeTop.setOnClickListener {
            listener?.let { it.onNudgeChanged(NudgeDirection.TOP) }
        }
        binding.buttonNudgeRight.setOnClickListener {
            listener?.let { it.onNudgeChanged(NudgeDirection.RIGHT) }
        }
        binding.buttonNudgeBottom.setOnClickListener {
            listener?.let { it.onNudgeChanged(NudgeDirection.BOTTOM) }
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
