package com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapecorner

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.FrameLayout
import android.widget.SeekBar
import bindingutils.ImageBindingAdapters
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.base_model.EditorViewItemData.EditorViewShapeItemData
import com.bramerel.editor.evtenex.R
import app.databinding2.SeekBarPanelBinding
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.Side
import dev.chrisbanes.insetter.windowInsetTypesOf

/**
 * Bottom panel with one seek bar for the shape corner radius. Clicks, drags and Escape do nothing
 * until setListener is called.
 */
class ShapeCornerControllerView(
        context: Context,
        attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    private var listener: Listener? = null
    private var shapeItem: EditorViewShapeItemData? = null

    private val binding = ImageBindingAdapters.inflateBinding(
            this, R.layout.view_shape_corner_controller, true
    ) as SeekBarPanelBinding

    interface Listener {
        fun onCloseRequested()
        fun onItemSelected(item: EditorViewItemData)
        fun onCornerRadiusChanged(corner: Float)
    }

    init {
        binding.setAsShapeCornerController()
    }

    private fun SeekBarPanelBinding.setAsShapeCornerController() {
        // Apply window insets handling to the root view
        Insetter.builder()
            .padding(windowInsetTypesOf(navigationBars = true), Side.ALL)
            .applyToView(root)
        rightLayout.setOnClickListener {
            listener?.onCloseRequested()
        }
        leftLayout.setOnClickListener {
            // Does nothing while shapeItem is null.
            shapeItem?.let { listener?.onItemSelected(it) }
        }
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // SeekBar also calls this for progress set from code, and fromUser is ignored, so
                // those changes reach the listener too. The integer progress is passed on
                // unchanged, for example 12 becomes 12f.
                listener?.onCornerRadiusChanged(progress.toFloat())
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
            }
        })
        // Only the down event of Escape is consumed. Its up event and all other keys return false
        // and pass on.
        setOnKeyListener { view, i, keyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                when (i) {
                    KeyEvent.KEYCODE_ESCAPE -> {
                        listener?.onCloseRequested()
                        return@setOnKeyListener true
                    }
                    else -> {
                    }
                }
            }
            return@setOnKeyListener false
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

}
