/*
 * Hosts a font size panel with a seek bar and relays its input to a FontSizeControllerListener.
 * Init inflates the layout, pads the root for window insets, and wires the two side areas, the
 * seek bar and the back key. Each event becomes one listener call, which is dropped while the
 * listener is null. The caller must set textItem before a left area click, because that click
 * passes it on as it stands.
 */
package com.bramerel.editor.evtenex.ui.main.editor.view.controller.fontsize

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.FrameLayout
import android.widget.SeekBar
import bindingutils.ImageBindingAdapters
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.R
import app.databinding2.ThumbSeekBarPanelBinding
import insets.InsetsHelper
import utils.LongComparisons

class FontSizeControllerView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {
    val binding: ThumbSeekBarPanelBinding

    /**
     * Held here only to be handed to onItemChanged. Nothing else in this view reads it.
     */
    @JvmField var textItem: EditorViewItemData.EditorViewTextItemData? = null
    @JvmField
    var listener: FontSizeControllerListener? = null

    init {
        binding =
            ImageBindingAdapters.inflate(
                this,
                R.layout.view_font_size_controller,
                true,
            ) as ThumbSeekBarPanelBinding

        // Apply window insets as padding to the root view
        val insetsBuilder = InsetsHelper.Builder()
        val insetTypes = LongComparisons.insetTypesOf(true, false, 253)
        insetsBuilder.padding.add(insetTypes, 15)
        insetsBuilder.applyToView(binding.root)

        binding.rightLayout.setOnClickListener {
            listener?.onBackClicked()
        }

        binding.leftLayout.setOnClickListener {
            listener?.onItemChanged(textItem)
        }

        binding.seekBar.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean,
                ) {
                    // Only user drags are forwarded, so progress set from code does not echo back
                    // as a size change. The integer progress is sent as a whole float: 18 becomes
                    // 18.0f.
                    if (fromUser) listener?.onSizeChanged(progress.toFloat())
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }
            },
        )

        // Consumes only the release of the back key. The press and other keys go on to other
        // handlers.
        setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                listener?.onBackClicked()
                true
            } else {
                false
            }
        }
    }

    fun setListener(listener: FontSizeControllerListener) {
        this.listener = listener
    }

    interface FontSizeControllerListener {
        fun onBackClicked()

        fun onItemChanged(item: EditorViewItemData?)

        fun onSizeChanged(viewState: Float)
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
