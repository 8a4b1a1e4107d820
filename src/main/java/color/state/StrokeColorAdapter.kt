/*
 * Shows stroke list items in a RecyclerView as header rows or colour rows. The item's class picks
 * the view type, the view type picks the layout and holder, and binding sets the item on the row's
 * data binding and flushes it at once. Callers fill items directly, and no change notification is
 * sent from here.
 */
package color.state

import bindingutils.inflate
import app.databinding2.ColorItemBinding
import app.databinding2.HeaderBinding2 as HeaderBinding
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bramerel.editor.evtenex.R

class StrokeColorAdapter : RecyclerView.Adapter<ViewHolder>() {
    val items = arrayListOf<StrokeListItem>()
    /**
     * This is read only when each colour holder is created, so assigning it later does not reach
     * holders that already exist.
     */
    var onColorSelected: ((StrokeListItem.ColorItem) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        return when(items[position]) {
            is StrokeListItem.GroupTitle -> ItemType.HEADER.typeId
            is StrokeListItem.ColorItem -> ItemType.COLOR.typeId
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // The holder's class picks the branch, and each cast holds because the holder was created
        // from that same item's view type.
        if (holder is HeaderViewHolder) {
            item as StrokeListItem.GroupTitle
            holder.binding.item = item
            holder.binding.executePendingBindings()
        } else if (holder is ColorViewHolder) {
            item as StrokeListItem.ColorItem
            holder.binding.item = item
            holder.binding.executePendingBindings()
        }
    }

    /**
     * Any view type other than the two ItemType ids throws IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == ItemType.HEADER.typeId) {
            HeaderViewHolder(parent.inflate(R.layout.view_image_stroke_group_header_item))
        } else if (viewType == ItemType.COLOR.typeId) {
            ColorViewHolder(
                parent.inflate(R.layout.view_image_stroke_color_item),
                onColorSelected
            )
        } else { throw IllegalStateException("Can not support this view holder type") }
    }

    override fun getItemCount(): Int = items.size

    class HeaderViewHolder(val binding: HeaderBinding) : ViewHolder(binding.root) { companion object }
    class ColorViewHolder(
        val binding: ColorItemBinding,
        val onClick: ((StrokeListItem.ColorItem) -> Unit)?
    ) : ViewHolder(binding.root) {
        init {
            // A click on a row with no bound item is ignored, and otherwise the callback gets the
            // item the row shows at click time, so recycled rows report their current item.
            binding.root.setOnClickListener { _ ->
                onClick?.invoke(binding.item ?: return@setOnClickListener)
            }
        }
        companion object
    }
}
