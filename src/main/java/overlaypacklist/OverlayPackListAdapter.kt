/*
 * Shows overlay packs in a RecyclerView. The owner fills items and calls notify itself. Each row's
 * pack view binds one pack state, and taps travel from the pack view through the holder to
 * itemClickListener.
 */
package overlaypacklist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.editor.evtenex.R
import editor.binding.OverlayPackItemBinding
import bindingutils.inflateBinding

class OverlayPackListAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField internal val items = arrayListOf<OverlayPackListItemViewState>()
    /**
     * Read only when a holder is created, so set it before views are created; existing holders
     * keep the value they were given.
     */
    internal var itemClickListener: ((item: OverlayItemViewState) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemOverlayPackListBinding = parent.inflateBinding<OverlayPackItemBinding>(
            R.layout.item_overlay_pack_list
        )
        return OverlayPackViewHolder(
            itemOverlayPackListBinding,
            itemClickListener
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates OverlayPackViewHolder.
        val viewHolder = holder as OverlayPackViewHolder
        val item = items[position]

        viewHolder.binding.overlayPackView.setViewState(item)
        viewHolder.binding.setPackData(item)
        // Forces the pending data binding to run now, so a recycled row shows the new pack before
        // it is laid out.
        viewHolder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.count()

    class OverlayPackViewHolder(
        val binding: OverlayPackItemBinding,
        var itemClickListener: ((item: OverlayItemViewState) -> Unit)? = null
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.overlayPackView.setItemClickListener {
                itemClickListener?.invoke(it)
            }
        }

        companion object
    }
}
