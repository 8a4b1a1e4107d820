/*
 * Shows sticker view states in a RecyclerView through data binding. Callers fill the public list
 * directly and then notify the adapter. Each holder's root view reports clicks, with the state
 * currently bound to it, to the listener it was given when created.
 */
package sticker.pack

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StickerPreviewBindingBase
import com.bramerel.editor.evtenex.R
import bindingutils.inflateBinding

class StickerItemAdapter : RecyclerView.Adapter<StickerItemAdapter.StickerItemViewHolder>() {

    /**
     * Read only when a holder is created, so setting it later does not reach holders that already
     * exist.
     */
    var onStickerClickListener: ((StickerItemViewState) -> Unit)? = null

    /**
     * Changing this list does not refresh the view by itself; RecyclerView shows changes only
     * after the caller calls a notify method.
     */
    @JvmField val stickerItemViewStateList: ArrayList<StickerItemViewState> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerItemViewHolder {
        return StickerItemViewHolder.create(
            parent,
            onStickerClickListener
        )
    }

    override fun onBindViewHolder(holder: StickerItemViewHolder, position: Int) {
        val stickerItemViewState = stickerItemViewStateList[position]
        // executePendingBindings applies the new state at once, so a recycled row does not briefly
        // show its previous sticker.
        holder.binding.setSticker(stickerItemViewState)
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = stickerItemViewStateList.size

    class StickerItemViewHolder(
        val binding: StickerPreviewBindingBase,
        var onClickListener: ((StickerItemViewState) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun create(
                parent: ViewGroup,
                onClickListener: ((StickerItemViewState) -> Unit)?,
            ): StickerItemViewHolder {
                val binding = parent.inflateBinding<StickerPreviewBindingBase>(
                    R.layout.item_sticker_pack_sticker_item
                )
                return StickerItemViewHolder(
                    binding,
                    onClickListener
                )
            }
        }

        init {
            // Reads the state bound at click time, so a recycled holder reports its current
            // sticker; a click before any state is bound does nothing.
            binding.root.setOnClickListener SwitchingClickListener@{
                val stickerItemViewState =
                    binding.mSticker ?: return@SwitchingClickListener
                onClickListener?.invoke(stickerItemViewState)
            }
        }
    }

}
