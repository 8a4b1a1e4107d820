/*
 * Binds overlay item states to the rows of a RecyclerView, shows at most one grid of them, and
 * forwards row taps to a listener. Each view holder keeps the click callback it was given when it
 * was created, so onItemClick should be set before the list first creates holders.
 */
package overlaypacklist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.editor.evtenex.R
import editor.binding.MaskItemBinding
import bindingutils.inflateBinding

class OverlayItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val rowCount: Int = 3
    private val columnCount: Int = 4

    val overlayItemViewStates = arrayListOf<OverlayItemViewState>()

    var onItemClick: ((overlayItemViewState: OverlayItemViewState) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val overlayItemViewHolder = holder as OverlayItemViewHolder
        val overlayItemViewState = overlayItemViewStates[position]
        overlayItemViewHolder.binding.maskData = overlayItemViewState
        overlayItemViewHolder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = parent.inflateBinding<MaskItemBinding>(R.layout.item_overlay_pack_overlay_item)
        // The callback is copied into the holder here, so reassigning onItemClick later does not
        // reach holders that already exist.
        return OverlayItemViewHolder(binding, onItemClick)

    }

    // Shows at most one grid of rowCount x columnCount items
    override fun getItemCount() = overlayItemViewStates.take(rowCount * columnCount).size

    class OverlayItemViewHolder constructor(
            val binding: MaskItemBinding,
            var onItemClick: ((overlayItemViewState: OverlayItemViewState) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Taps are ignored while the holder has no adapter position. The state passed on is
            // the one last bound to maskData.
            binding.root.setOnClickListener { adapterPosition.takeIf { position -> position > RecyclerView.NO_POSITION }?.let { onItemClick?.invoke(binding.maskData!!) } }
        }


        companion object
    }
}
