/*
 * A FrameLayout that inflates its own layout and shows one pack's stickers in a grid. The view
 * creates and owns its adapter. Callers only pass a click listener and a view state, and each new
 * state replaces the whole list.
 */
package com.bramerel.editor.feature_sticker.category

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.StickerListBindingBase
import bindingutils.ImageBindingAdapters
import com.bramerel.editor.evtenex.R
import sticker.pack.StickerItemAdapter
import sticker.pack.StickerItemViewState
import sticker.pack.StickerPackListItemViewState

class StickerPackView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    private val adapter: StickerItemAdapter

    init {
        val binding = ImageBindingAdapters.inflate<StickerListBindingBase>(this, R.layout.view_sticker_pack, true)
        adapter = StickerItemAdapter()
        with(binding.stickerList) {
            // Shows four stickers per row.
            layoutManager = GridLayoutManager(context, 4)
            // The qualifier is required because a bare adapter inside with(stickerList) would name
            // the RecyclerView's own property and assign it to itself.
            adapter = this@StickerPackView.adapter
        }
    }

    fun setItemClickListener(itemClickListener: (StickerItemViewState) -> Unit) {
        adapter.onStickerClickListener = itemClickListener
    }

    fun setViewState(stickerPackListItemViewState: StickerPackListItemViewState) {
        val stickerItemViewStateList = stickerPackListItemViewState.stickerItemViewStateList
        // The list is changed in place with no diffing, so notifyDataSetChanged is needed to
        // redraw the grid. An empty state leaves the grid blank.
        adapter.stickerItemViewStateList.clear()
        adapter.stickerItemViewStateList.addAll(stickerItemViewStateList)
        adapter.notifyDataSetChanged()
    }
}
