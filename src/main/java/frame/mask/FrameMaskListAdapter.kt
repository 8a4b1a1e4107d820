/*
 * Shows frame mask view states in a RecyclerView and passes a tapped row to the onItemClick
 * callback. Each holder binds one item to the row layout, and its click listener reads the item
 * currently bound, so a recycled row reports the state it now shows.
 */
package frame.mask

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.FrameMaskItemBinding
import com.bramerel.editor.evtenex.R
import bindingutils.inflateBinding

class FrameMaskListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callers fill this list themselves and must notify the adapter afterwards.
     */
    @JvmField val itemViewStateList = mutableListOf<FrameMaskItemViewState>()
    var onItemClick: ((FrameMaskItemViewState) -> Unit)? = null

    class FrameMaskViewHolder(val binding: FrameMaskItemBinding, val onClick: ((FrameMaskItemViewState) -> Unit)?) : RecyclerView.ViewHolder(binding.root) {
        companion object {}

        init {
            binding.root.setOnClickListener {
                binding.item?.let { item -> onClick?.invoke(item) }
            }
        }
    }

    /**
     * The callback is captured here, so it must be set before holders are created; later changes
     * do not reach existing holders.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        FrameMaskViewHolder(parent.inflateBinding<FrameMaskItemBinding>(R.layout.item_frame_mask), onItemClick)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as FrameMaskViewHolder

        val item = itemViewStateList[position]
        holder.binding.setItem(item)
        // Applies the new item at once instead of on the next frame, so a recycled row does not
        // briefly show its old item.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = itemViewStateList.size
}
