/*
 * Shows colour swatches and group headers in a RecyclerView. setItems replaces the whole list.
 * getItemViewType maps each item's class to a ColorItemType id, onCreateViewHolder turns that id
 * into a holder, and onBindViewHolder casts the item at the same position back to the matching
 * class. Taps on a swatch reach colorClickListener through the holder.
 */
package textcolor

import android.annotation.SuppressLint
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.databinding2.ColorItemBinding3 as ColorItemBinding
import app.databinding2.HeaderItemBinding2 as HeaderItemBinding
import bindingutils.inflate

import com.bramerel.editor.evtenex.R

class ColorItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = mutableListOf<TextColorItem>()
    /**
     * Read only when a swatch holder is created, so it must be set before rows are first built;
     * holders created earlier keep the value they were given.
     */
    var colorClickListener: ((TextColorItem.ColorItem) -> Unit)? =
        null

    override fun getItemViewType(position: Int): Int {
        // The when covers every subclass of the sealed TextColorItem, so a new subclass must be
        // added here too.
        return when (items[position]) {
            is TextColorItem.GroupTitleItem -> ColorItemType.HEADER.typeId
            is TextColorItem.ColorItem -> ColorItemType.COLOR.typeId
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // An id other than HEADER or COLOR reaches error, which throws IllegalStateException.
        return when (viewType) {
            ColorItemType.HEADER.typeId -> GroupTitleViewHolder(parent.inflate(R.layout.view_text_color_controller_item_group_title))
            ColorItemType.COLOR.typeId -> ColorViewHolder(
                parent.inflate(R.layout.view_text_color_controller_item),
                colorClickListener
            )
            else -> error("Can not support this view holder type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast relies on getItemViewType having chosen this holder's type from the item at
        // the same position.
        when (holder) {
            is GroupTitleViewHolder -> {
                (items[position] as TextColorItem.GroupTitleItem).apply {
                    holder.binding.headerItem = this
                }.also {
                    // Applies the new variable at once instead of waiting for the next frame.
                    holder.binding.executePendingBindings()
                }
            }
            is ColorViewHolder -> {
                (items[position] as TextColorItem.ColorItem).apply {
                    holder.binding.colorItem = this
                }.also {
                    holder.binding.executePendingBindings()
                }
            }
        }
    }

    /**
     * Clears and refills the list, then redraws every row; no per-item change events are sent.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(colorItemViewStateList: List<TextColorItem>) {
        items.clear()
        items.addAll(colorItemViewStateList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    class GroupTitleViewHolder(val binding: HeaderItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ColorViewHolder(
        val binding: ColorItemBinding,
        private val onItemClick: ((TextColorItem.ColorItem) -> Unit)?
    ) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // Uses the item most recently bound to this holder, so the holder must have been
                // bound before it is tapped.
                onItemClick?.invoke(binding.colorItem!!)
            }
        }
    }
}
