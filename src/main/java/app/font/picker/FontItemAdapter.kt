/*
 * RecyclerView adapter that binds each FontItemViewState in items to a font-preview row and
 * reports taps through onFontSelected. The click listener reads the item from the binding at tap
 * time, so a recycled holder reports the item it was last bound to.
 */
package app.font.picker

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bindingutils.inflate
import app.databinding4.ItemFontPreviewBinding
import com.bramerel.editor.evtenex.R

class FontItemAdapter : RecyclerView.Adapter<FontItemAdapter.FontItemViewHolder>() {

    /**
     * This is a public mutable list, and nothing here calls notify after changes, so the caller
     * has to notify the adapter after editing it.
     */
    val items = ArrayList<FontItemViewState>()

    var onFontSelected: ((FontItemViewState) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FontItemViewHolder {
        // onFontSelected is captured when a holder is created, so assigning it after holders exist
        // does not reach those holders.
        return FontItemViewHolder.create(parent, onFontSelected)
    }

    override fun onBindViewHolder(
        holder: FontItemViewHolder,
        position: Int
    ) {
        holder.binding.apply {
            fontItem = items[position]
            executePendingBindings()
        }
    }

    class FontItemViewHolder(
        val binding: ItemFontPreviewBinding,
        val onClick: ((FontItemViewState) -> Unit)?,
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                binding.fontItem?.let { item -> onClick?.invoke(item) }
            }
        }

        companion object {
            fun create(parent: ViewGroup, onClick: ((FontItemViewState) -> Unit)?): FontItemViewHolder {
                return FontItemViewHolder(
                    binding = parent.inflate(R.layout.view_font_controller_item),
                    onClick = onClick
                )
            }
        }
    }
}
