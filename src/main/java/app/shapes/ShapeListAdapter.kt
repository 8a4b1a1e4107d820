/*
 * Shows shape items in a RecyclerView through a data-binding row layout and reports row clicks.
 * Callers fill items and set onItemClick; onCreateViewHolder gives each new holder the current
 * callback, and onBindViewHolder attaches the item that holder shows.
 */
package app.shapes

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.shapes2.ShapePreviewBinding
import bindingutils.inflateBinding
import com.bramerel.editor.evtenex.R

class ShapeListAdapter : RecyclerView.Adapter<ShapeListAdapter.ShapeViewHolder>() {

    var onItemClick: ((shape: ShapeListItemViewState) -> Unit)? = null

    val items: ArrayList<ShapeListItemViewState> = ArrayList()

    class ShapeViewHolder(
        val binding: ShapePreviewBinding,
        val onItemClick: ((ShapeListItemViewState) -> Unit)?,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Clicks report the item last bound to this holder and use the callback captured at
            // creation, so set onItemClick before any rows exist.
            binding.root.setOnClickListener { view ->
                onItemClick?.invoke(binding.shape!!)
            }
        }

        companion object
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShapeViewHolder {
        val binding = inflateBinding<ShapePreviewBinding>(
            parent = parent,
            layoutId = R.layout.item_shape_list
        )
        return ShapeViewHolder(
            binding = binding,
            onItemClick = onItemClick
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ShapeViewHolder, position: Int) {
        holder.binding.setShape(items[position])
        // Applies the new item to the row at once.
        holder.binding.executePendingBindings()
    }
}
