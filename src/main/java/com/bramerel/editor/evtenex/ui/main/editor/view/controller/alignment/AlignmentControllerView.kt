package com.bramerel.editor.evtenex.ui.main.editor.view.controller.alignment

import android.content.Context
import android.text.Layout
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.FrameLayout
import bindingutils.inflateBinding
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.R
import app.databinding2.HeaderItemBinding
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.Side
import dev.chrisbanes.insetter.windowInsetTypesOf

/**
 * Panel for choosing text alignment. Each icon click highlights its own option through
 * updateAlignment and then reports that alignment to the listener.
 */
class AlignmentControllerView : FrameLayout {
    interface AlignmentListener {
        fun onAlignmentChanged(alignment: Layout.Alignment)
        fun onCloseRequested()
        fun onItemChanged(item: EditorViewItemData)
    }

    @JvmField var listener: AlignmentListener? = null
    private var textItem: EditorViewItemData.EditorViewTextItemData? = null

    private val binding: HeaderItemBinding =
        inflateBinding(R.layout.view_alignment_controller, true)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs, 0) {
        Insetter.builder()
            .padding(windowInsetTypesOf(navigationBars = true), Side.ALL)
            .applyToView(binding.root)

        binding.contentLayout.setOnClickListener {
            listener?.onCloseRequested()
        }
        binding.headerLayout.setOnClickListener {
            // Does nothing while textItem is null.
            textItem?.let { listener?.onItemChanged(it) }
        }
        binding.deleteIcon.setOnClickListener {
            // The highlight is updated before the listener is told, so it changes even when no
            // listener is set.
            updateAlignment(Layout.Alignment.ALIGN_NORMAL)
            listener?.onAlignmentChanged(Layout.Alignment.ALIGN_NORMAL)
        }
        binding.closeIcon.setOnClickListener {
            updateAlignment(Layout.Alignment.ALIGN_CENTER)
            listener?.onAlignmentChanged(Layout.Alignment.ALIGN_CENTER)
        }
        binding.editIcon.setOnClickListener {
            updateAlignment(Layout.Alignment.ALIGN_OPPOSITE)
            listener?.onAlignmentChanged(Layout.Alignment.ALIGN_OPPOSITE)
        }

        // Only the ACTION_DOWN of back is consumed. The back ACTION_UP and all other keys return
        // false and go on to default handling.
        setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                listener?.onCloseRequested()
                true
            } else {
                false
            }
        }
    }

    fun setListener(listener: AlignmentListener) {
        this.listener = listener
    }

    /**
     * The chosen option is drawn at full opacity and the other two at 0.3. Any other
     * Layout.Alignment value leaves the icons unchanged.
     */
    fun updateAlignment(alignment: Layout.Alignment) {
        when (alignment) {
            Layout.Alignment.ALIGN_NORMAL -> {
                binding.deleteIcon.alpha = 1.0f
                binding.closeIcon.alpha = 0.3f
                binding.editIcon.alpha = 0.3f
            }
            Layout.Alignment.ALIGN_OPPOSITE -> {
                binding.deleteIcon.alpha = 0.3f
                binding.closeIcon.alpha = 0.3f
                binding.editIcon.alpha = 1.0f
            }
            Layout.Alignment.ALIGN_CENTER -> {
                binding.deleteIcon.alpha = 0.3f
                binding.closeIcon.alpha = 1.0f
                binding.editIcon.alpha = 0.3f
            }
            else -> {
            }
        }
    }
}
