/*
 * Shows frame overlay items in a RecyclerView, binding each row through data binding and passing
 * row taps to one shared callback.
 */
package app.hilt

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.FrameOverlayItemBinding
import com.bramerel.editor.evtenex.R
import bindingutils.inflate

class FrameOverlayAdapter : RecyclerView.Adapter<FrameOverlayAdapter.ViewHolder>() {

    /**
     * The caller fills this list; after changing it, the caller must notify the adapter, because
     * rows are read from it by position.
     */
    val itemViewStateList = ArrayList<FrameOverlayItemViewState>()
    /**
     * Read only when a holder is created, so it must be set before rows are laid out; with null,
     * taps do nothing.
     */
    var onItemClick: ((FrameOverlayItemViewState) -> Unit)? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val itemViewState = itemViewStateList[position]
        with(holder.binding) {
            item = itemViewState
            // Applies the item now rather than on the next frame, so a recycled row doesn't
            // briefly show its previous item.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent, onItemClick)
    }

    override fun getItemCount(): Int {
        return itemViewStateList.size
    }

    class ViewHolder private constructor(
        val binding: FrameOverlayItemBinding,
        val onClick: ((FrameOverlayItemViewState) -> Unit)?
    ) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // Reports whichever item is bound to this holder at tap time, which changes as the
                // holder is recycled.
                onClick?.invoke(binding.item!!)
            }
        }

        companion object ViewHolderCompanion {
            fun create(
                parent: ViewGroup,
                onClick: ((FrameOverlayItemViewState) -> Unit)?
            ): ViewHolder {
                return ViewHolder(
                    parent.inflate<FrameOverlayItemBinding>(
                        R.layout.item_frame_overlay
                    ),
                    onClick
                )
            }

        }

    }

}
