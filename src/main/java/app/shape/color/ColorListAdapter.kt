/*
 * Shows a flat list of group headers and color swatches in a RecyclerView, choosing each row's
 * kind from its ColorListItem subclass. setColorItems replaces the whole list and redraws it.
 * getItemViewType, onCreateViewHolder and onBindViewHolder then pair each type id with its binding
 * and holder. Taps on color rows reach itemClickListener through ColorViewHolder.
 */
package app.shape.color

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bindingutils.inflate
import app.databinding2.ColorItemBinding2 as ColorItemBinding
import app.databinding2.HeaderBinding
import com.bramerel.editor.evtenex.R

/**
 * Class to show color items and group headers in recycler view
 */
class ColorListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  var itemClickListener: ((ColorListItem.ColorItem) -> Unit)? = null
  private val items = ArrayList<ColorListItem>()

  override fun getItemViewType(position: Int): Int {
    return when (items[position]) {
      is ColorListItem.GroupTitle -> ColorItemType.HEADER.typeId
      is ColorListItem.ColorItem -> ColorItemType.COLOR.typeId
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      ColorItemType.HEADER.typeId -> {
        HeaderViewHolder(parent.inflate<HeaderBinding>(R.layout.view_shape_color_controller_item_header))
      }
      ColorItemType.COLOR.typeId -> {
        // The listener is read when the holder is created, so set itemClickListener before rows
        // are first created; later changes don't reach existing holders.
        ColorViewHolder(parent.inflate(R.layout.view_shape_color_controller_item), itemClickListener)
      }
      else -> throw IllegalStateException("Can not support this view holder type")
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is HeaderViewHolder -> {
        // The cast holds because the holder's type came from getItemViewType for this same
        // position.
        val headerItem: ColorListItem.GroupTitle = items[position] as ColorListItem.GroupTitle
        holder.binding.setHeaderItem(headerItem)
        holder.binding.executePendingBindings()
      }
      is ColorViewHolder -> {
        val colorItem: ColorListItem.ColorItem = items[position] as ColorListItem.ColorItem
        holder.binding.setColorItem(colorItem)
        holder.binding.executePendingBindings()
      }
    }
  }

  override fun getItemCount(): Int = items.size

  @SuppressLint("NotifyDataSetChanged")
  fun setColorItems(colorItemViewStateList: List<ColorListItem>) {
    items.clear()
    items.addAll(colorItemViewStateList)
    // Every row is rebound on each call, whatever actually changed.
    notifyDataSetChanged()
  }

  /** View holder for grid item view */
  class ColorViewHolder(
      val binding: ColorItemBinding,
      val onColorClick: ((ColorListItem.ColorItem) -> Unit)?
  ) : RecyclerView.ViewHolder(binding.root) {
    init {
      binding.root.setOnClickListener {
        // A tap before any item is bound finds colorItem null and does nothing.
        binding.colorItem?.let { item -> onColorClick?.invoke(item) }
      }
    }
  }

  /** View holder for grid header view */
  class HeaderViewHolder(val binding: HeaderBinding) : RecyclerView.ViewHolder(binding.root)
}
