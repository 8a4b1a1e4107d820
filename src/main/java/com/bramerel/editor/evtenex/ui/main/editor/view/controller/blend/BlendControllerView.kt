/*
 * Bottom controller for choosing a blend mode. It builds one tab per BlendMode constant with
 * NORMAL selected, and passes tab selection to a BlendTabListener built with this view. The cancel
 * icon reports item through onItemChanged. The apply icon and the back key ask the host to close.
 * The host sets listener and item.
 */
package com.bramerel.editor.evtenex.ui.main.editor.view.controller.blend

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import bindingutils.inflateBinding
import app.blend.BlendTabListener
import app.blend.BlendViewState
import com.bramerel.editor.base_model.BlendMode
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.R
import app.databinding2.BlendModesLayoutBinding
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.Side
import dev.chrisbanes.insetter.windowInsetTypesOf

class BlendControllerView : FrameLayout {
    interface BlendListener {
        fun onBlendModeChanged(blendMode: BlendMode)
        fun onCloseRequested()
        fun onItemChanged(item: EditorViewItemData)
        fun onItemSelected(item: EditorViewItemData)
    }

    @JvmField
    var listener: BlendListener? = null
    val binding: BlendModesLayoutBinding =
        inflateBinding(R.layout.view_blend_controller, true)

    @JvmField var item: EditorViewItemData? = null

    /**
     * Consumes the back key's ACTION_DOWN and asks to close; back ACTION_UP and all other keys
     * return false, so they are not consumed.
     */
    private val keyListener = View.OnKeyListener { _, keyCode, event ->
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                when (event.action) {
                    KeyEvent.ACTION_DOWN -> {
                        listener?.onCloseRequested()
                        return@OnKeyListener true
                    }
                    KeyEvent.ACTION_UP -> {
                        return@OnKeyListener false
                    }
                    else -> return@OnKeyListener false
                }
            }
            else -> return@OnKeyListener false
        }
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs, 0) {
        Insetter.builder()
            .padding(windowInsetTypesOf(navigationBars = true), Side.ALL)
            .applyToView(binding.root)

        val tabLayout = binding.tabLayoutBlendModes
        // Clears any tabs from the layout so it ends up with exactly one tab per enum constant, in
        // declaration order.
        tabLayout.removeAllTabs()
        BlendMode.values().let { list ->
            list.forEach {
                val tab = tabLayout.newTab()
                // This when has no else branch, so a new BlendMode constant fails to compile until
                // it is given a label here.
                val nameRes = when (it) {
                    BlendMode.NORMAL -> R.string.blend_mode_tab_item_normal
                    BlendMode.LIGHTEN -> R.string.blend_mode_tab_item_lighten
                    BlendMode.OVERLAY -> R.string.blend_mode_tab_item_overlay
                    BlendMode.SCREEN -> R.string.blend_mode_tab_item_screen
                    BlendMode.DARKEN -> R.string.blend_mode_tab_item_darken
                    BlendMode.ADD -> R.string.blend_mode_tab_item_add
                    BlendMode.MULTIPLY -> R.string.blend_mode_tab_item_multiply
                }
                tab.setText(nameRes)
                // The second argument selects the tab, and only NORMAL is added as selected.
                tabLayout.addTab(tab, it == BlendMode.NORMAL)
            }
        }

        binding.tabLayoutBlendModes
            .addOnTabSelectedListener(BlendTabListener(this))
        binding.imageViewCancel
            .setOnClickListener {
                // If item is null, the click returns early and the listener is not called.
                listener?.onItemChanged(item ?: return@setOnClickListener)
            }
        binding.imageViewApply
            .setOnClickListener {
                listener?.onCloseRequested()
            }

        setOnKeyListener(keyListener)
    }

    fun setListener(listener: BlendListener) {
        this.listener = listener
    }

    fun setViewState(blendControllerViewState: BlendViewState) {
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
