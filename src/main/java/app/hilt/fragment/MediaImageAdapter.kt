/*
 * Shows image rows in a RecyclerView, inflating one data-binding layout per holder and binding
 * each row to its item state. The owner fills itemViewStateList and notifies changes, and clicks
 * reach the listener through the holder.
 */
package app.hilt.fragment

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.binding.MediaItemBindingBase as MediaItemBinding

import bindingutils.inflateBinding

import com.bramerel.editor.evtenex.R

internal class MediaImageAdapter : RecyclerView.Adapter<MediaImageAdapter.MediaImageViewHolder>() {

    /**
     * Read only when a holder is created, so it must be set before the first holders are made;
     * later changes do not reach existing holders.
     */
    var listener: ((item: DataImageMediaImageItemViewState) -> Unit)? = null

    @JvmField val itemViewStateList = ArrayList<DataImageMediaImageItemViewState>()

    class MediaImageViewHolder(
        val binding: MediaItemBinding,
        val listener: ((item: DataImageMediaImageItemViewState) -> Unit)?,
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // A click reports whichever item was last bound into this holder, and nothing if none
            // was bound.
            binding.root.setOnClickListener {
                binding.mediaItem?.also {
                    listener?.invoke(it)
                }
            }
        }

        companion object
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaImageViewHolder {
        return MediaImageViewHolder(
            binding = inflateBinding(parent, R.layout.item_data_image_media_image),
            listener = listener,
        )
    }

    override fun onBindViewHolder(holder: MediaImageViewHolder, position: Int) {
        val state = itemViewStateList[position]
        holder.binding.mediaItem = state
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = itemViewStateList.size
}
