package frame.mask

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.IxmeRixItemBinding
import com.bramerel.editor.evtenex.R
import bindingutils.inflateBinding

class IxmeRixListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField val itemViewStateList = mutableListOf<IxmeRixItemViewState>()
    var onItemClick: ((IxmeRixItemViewState) -> Unit)? = null

    /**
     * onClick is captured when the holder is created, so later changes to onItemClick do not reach
     * existing holders.
     */
    class IxmeRixViewHolder(val binding: IxmeRixItemBinding, val onClick: ((IxmeRixItemViewState) -> Unit)?) : RecyclerView.ViewHolder(binding.root) {
        companion object {}

        init {
            // Reads the item bound at click time, so a recycled holder reports its current item;
            // clicks before the first bind report nothing.
            binding.root.setOnClickListener {
                binding.item?.let { item -> onClick?.invoke(item) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        IxmeRixViewHolder(parent.inflateBinding<IxmeRixItemBinding>(R.layout.item_frame_mask), onItemClick)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as IxmeRixViewHolder

        val item = itemViewStateList[position]
        holder.binding.setItem(item)
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = itemViewStateList.size
}
