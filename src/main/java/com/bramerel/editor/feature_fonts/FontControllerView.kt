/*
 * A panel that lists fonts in a RecyclerView and forwards the user's actions to a FontListener.
 * The caller pushes a FontControllerViewState through setViewState, which diffs it against the
 * adapter's current items and then replaces them. Toolbar taps, container taps, font-row picks and
 * a released Back key each go to the listener, but only when one is set. A container tap reports
 * nothing unless textItem has been set first.
 */
package com.bramerel.editor.feature_fonts

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.FrameLayout
import androidx.recyclerview.widget.DiffUtil
import bindingutils.ImageBindingAdapters
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.R
import app.filter.FilterDiffCallback
import app.databinding4.FragmentFontsBinding
import app.font.picker.FontControllerViewState
import app.font.picker.FontItemAdapter
import app.font.picker.FontItemViewState
import app.font.picker.FontViewCallback
import insets.InsetsHelper.InsetsBuilder
import dev.chrisbanes.insetter.windowInsetTypesOf as insetTypesOf

class FontControllerView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {


    companion object {
        const val FLAG_NONE = 0
    }

    val binding: FragmentFontsBinding =
        ImageBindingAdapters.inflateBinding(this, R.layout.view_font_controller, true) as FragmentFontsBinding

    private val adapter = FontItemAdapter()

    /**
     * Every callback below uses a safe call, so anything the user does before a listener is set is
     * dropped.
     */
    @JvmField var listener: FontListener? = null

    var textItem: EditorViewItemData.EditorViewTextItemData? = null

    fun setViewState(fontControllerViewState: FontControllerViewState) {
        val items = fontControllerViewState.fontItemViewStateList
        // The diff is worked out and dispatched while adapter.items still holds the old list;
        // clearing it first would leave the callback nothing to compare the new list against.
        DiffUtil.calculateDiff(FilterDiffCallback(adapter.items, items, 1)).dispatchUpdatesTo(adapter)
        adapter.items.clear()
        adapter.items.addAll(items)
    }

    fun setListener(listener: FontListener) {
        this.listener = listener
    }

    init {

        // Navigation bar insets applied as padding on all four sides (15)
        InsetsBuilder()
            .apply { padding.add(insetTypesOf(navigationBars = true), 15) }
            .buildApply(binding.root)
        // Dismissing from the toolbar keeps the listener, so the panel answers when it opens again.
        binding.toolbar.setOnClickListener {
            listener?.onDismiss()
        }
        // The container puts back the text item the panel opened with.
        binding.container.setOnClickListener {
            textItem?.let { listener?.onItemSelected(it) }
        }

        // Row selections come back through this callback and go straight to the listener, with the
        // view passed to FontViewCallback.
        adapter.onFontSelected = object : FontViewCallback(this) {

            override fun onFontSelected(fontItem: FontItemViewState) {

                listener?.onFontSelected(fontItem)

            }
        }

        binding.fontsRecycler.adapter = adapter
        // With no item animator, the changes the diff dispatches show at once, without change
        // animations.
        binding.fontsRecycler.itemAnimator = null
        // Only the release of Back is consumed; the press returns false, so the dismiss fires once
        // per key stroke.
        setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                listener?.onDismiss()
                true
            } else false
        }
    }

    interface FontListener {
        fun onItemSelected(item: EditorViewItemData)
        fun onDismiss()
        fun onTextItemEdit(textItem: EditorViewItemData.EditorViewTextItemData)

        fun onFontSelected(fontItem: FontItemViewState)
    }

}
