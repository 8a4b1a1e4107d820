/*
 * Backs the layer order list. submitList diffs the new rows against a copy of the current ones and
 * then swaps them in. Each bound row wires its lock, remove and drag icons to callbacks the owner
 * sets, and rebuilds a preview view chosen by its item's data type.
 */
package layers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.LayerItemBinding
import com.bramerel.editor.evtenex.R
import androidx.databinding.DataBindingUtil
import com.bramerel.editor.base_model.EditorViewItemData
import editor.view.BackgroundView
import editor.view.FrameOverlayView
import editor.view.FrameView
import editor.view.ImageItemView
import editor.view.OverlayItemView
import editor.view.ShapeItemView
import editor.view.StickerItemView
import editor.view.TextItemView
import editor.hilt.ActionDownListener
import editor.hilt.DragStarter
import editor.hilt.LayerItem
import editor.hilt.LayerOrderDiffCallback

/**
 * Rows of the layer order screen: lock toggle, the item's preview, remove, and a handle that starts a drag.
 */
class LayerOrderAdapter : RecyclerView.Adapter<LayerOrderAdapter.LayerViewHolder>() {
    /**
     * Replace the rows through submitList, which keeps the list's change notifications in step
     * with this list.
     */
    @JvmField val items = ArrayList<LayerItem>()
    /**
     * Passed into each row's touch listener when the row is bound, so a later change only reaches
     * rows bound after it.
     */
    var dragUtil: DragStarter? = null
    /**
     * Read when the icon is tapped, so it can be set after binding; while it is null, a tap does
     * nothing.
     */
    var removeAction: ((LayerItem) -> Unit)? = null
    var toggleLockAction: ((LayerItem) -> Unit)? = null

    class LayerViewHolder(val binding: LayerItemBinding) : RecyclerView.ViewHolder(binding.root)

    /** Replaces the rows, telling the list only what changed. */
    fun submitList(list: List<LayerItem>) {
        /**
         * The old rows are copied first because items is cleared and refilled before the result is
         * dispatched.
         */
        val result = DiffUtil.calculateDiff(LayerOrderDiffCallback(ArrayList(items), list))
        items.clear()
        items.addAll(list)
        /**
         * Dispatch comes after the swap, so getItemCount and onBindViewHolder already see the new
         * rows.
         */
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LayerViewHolder =
        LayerViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_layer_order, parent, false))

    override fun onBindViewHolder(holder: LayerViewHolder, position: Int) {
        val item = items[position]
        holder.binding.setLayerState(item)
        holder.binding.executePendingBindings()
        // The listeners capture the row's item rather than its position, so a tap acts on the item
        // bound here.
        holder.binding.lockIcon.setOnClickListener { toggleLockAction?.invoke(item) }
        holder.binding.removeIcon.setOnClickListener { removeAction?.invoke(item) }
        holder.binding.reorderIcon.setOnTouchListener(ActionDownListener(dragUtil, holder))
        // The row shows its item through the item's preview view.
        val container = holder.binding.layoutPreviewContainer
        val context = container.context
        // A recycled row still holds the previous item's preview, so it is cleared before the new
        // one is added.
        container.removeAllViews()
        // With no else branch, this when must cover every item data subtype, so a new subtype
        // needs its own preview view here.
        container.addView(when (val data = item.editorViewItemData) {
            is EditorViewItemData.EditorViewBackgroundItemData -> BackgroundView(context).apply { setItemViewData(data) }
            is EditorViewItemData.EditorViewImageItemData -> ImageItemView(context).apply { setItemViewData(data) }
            is EditorViewItemData.EditorViewStickerItemData -> StickerItemView(context).apply { setItemViewData(data) }
            is EditorViewItemData.EditorViewOverlayItemData -> OverlayItemView(context).apply { setItemViewData(data) }
            is EditorViewItemData.EditorViewTextItemData -> TextItemView(context).apply { setItemViewData(data) }
            is EditorViewItemData.EditorViewFrameItemData -> FrameView(context).apply { setItemViewData(data) }
            is EditorViewItemData.EditorViewFrameOverlayItemData -> FrameOverlayView(context).apply { setItemViewData(data) }
            is EditorViewItemData.EditorViewShapeItemData -> ShapeItemView(context).apply { setItemViewData(data) }
        }, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
