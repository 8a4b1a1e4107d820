/*
 * Custom FrameLayout that inflates its own layout and shows a pack's overlay items in a
 * four-column grid. The caller sets click handling through setItemClickListener and content
 * through setViewState. Each setViewState call replaces the adapter's whole item list.
 */
package com.bramerel.editor.feature_overlay.category

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import bindingutils.ImageBindingAdapters
import com.bramerel.editor.evtenex.R
import editor.binding.OverlayListBindingBase
import overlaypacklist.OverlayItemAdapter
import overlaypacklist.OverlayItemViewState
import overlaypacklist.OverlayPackListItemViewState

class OverlayPackView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val adapter: OverlayItemAdapter

    init {
        val binding = ImageBindingAdapters.inflateBinding(this, R.layout.view_overlay_pack, true) as OverlayListBindingBase

        adapter = OverlayItemAdapter()
        // Four columns per row; for example, 10 items give rows of 4, 4 and 2.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 4)
        binding.recyclerView.adapter = adapter
    }

    fun setItemClickListener(itemClickListener: (OverlayItemViewState) -> Unit) {
        // The handler is stored on the adapter, so a later call replaces the earlier one.
        adapter.onItemClick = itemClickListener
    }

    fun setViewState(overlayPackListItemViewState: OverlayPackListItemViewState) {
        val overlayItemViewStates = overlayPackListItemViewState.overlayItemViewStates
        // Clearing before adding replaces the list instead of appending to it;
        // notifyDataSetChanged then rebinds every row, since no per-item diff is computed.
        adapter.overlayItemViewStates.clear()
        adapter.overlayItemViewStates.addAll(overlayItemViewStates)
        adapter.notifyDataSetChanged()
    }
}
