/*
 * Binds a list of data image view states to rows inflated from item_data_image and passes row
 * clicks to a listener along with the item bound to that row.
 */
package app.dataimage.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.DataImageItemBindingBase
import bindingutils.inflateBinding
import com.bramerel.editor.evtenex.R

class DataImageAdapter : RecyclerView.Adapter<DataImageAdapter.DevBytesViewHolder>() {

    /**
     * Read only when a holder is created, so it must be set before rows are created; holders made
     * earlier keep the listener they got.
     */
    var onItemClick: ((DataImageItemViewState) -> Unit)? = null
    /**
     * Rows are read from this list by position and size; this class never sends change
     * notifications, so whoever changes the list must notify the adapter.
     */
    val itemViewStateList = ArrayList<DataImageItemViewState>()

    override fun onBindViewHolder(holder: DevBytesViewHolder, position: Int) {
        val dataImageItemViewState = itemViewStateList[position]
        holder.binding.setDataImage(dataImageItemViewState)
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DevBytesViewHolder {
        return DevBytesViewHolder.from(parent, onItemClick)
    }

    override fun getItemCount(): Int {
        return itemViewStateList.size
    }

    class DevBytesViewHolder private constructor(
        val binding: DataImageItemBindingBase,
        private val onClick: ((DataImageItemViewState) -> Unit)? // Store listener in ViewHolder
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // Uses the item currently bound, so a recycled holder reports its latest item; a
                // click before any bind does nothing.
                binding.dataImage?.let { item ->
                    onClick?.invoke(item) // Pass item to listener
                }
            }
        }

        companion object {
            fun from(parent: ViewGroup, listener: ((DataImageItemViewState) -> Unit)?): DevBytesViewHolder {
                val binding = inflateBinding(parent, R.layout.item_data_image) as DataImageItemBindingBase
                return DevBytesViewHolder(binding, listener)
            }
        }
    }
}
