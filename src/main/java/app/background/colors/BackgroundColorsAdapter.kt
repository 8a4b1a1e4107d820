/*
 * Shows background colors in a RecyclerView, with one inflated item_background_color binding per
 * row. The owner fills itemViewStateList directly and then notifies the adapter. onBindViewHolder
 * gives the item at each position to the row binding. A tap on a row passes that row's current
 * item to the onItemClick callback the holder received when it was created.
 */
package app.background.colors

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ColorGradientItemBinding
import bindingutils.inflateBinding as binding
import com.bramerel.editor.evtenex.R

class BackgroundColorsAdapter : RecyclerView.Adapter<BackgroundColorsAdapter.ColorViewHolder>() {

    @JvmField val itemViewStateList =
        ArrayList<BackgroundColorItemViewState>()

    var onItemClick: ((BackgroundColorItemViewState) -> Unit)? = null

    class ColorViewHolder(
        val binding: ColorGradientItemBinding,
        @JvmField val onItemClick: ((BackgroundColorItemViewState) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The item is read from the binding at tap time, so a recycled holder reports whatever
            // it was last bound to, and a row that was never bound gives no callback.
            binding.root.setOnClickListener {
                binding.colorItem?.let { colorItem ->
                    onItemClick?.invoke(colorItem)
                }
            }
        }

        companion object {
            fun create(
                parent: ViewGroup,
                onItemClick: ((BackgroundColorItemViewState) -> Unit)?
            ): ColorViewHolder {
                return ColorViewHolder(
                    parent.binding<ColorGradientItemBinding>(
                        R.layout.item_background_color
                    ),
                    onItemClick
                )
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ColorViewHolder {
        return ColorViewHolder.create(parent, onItemClick)
    }

    override fun getItemCount(): Int = itemViewStateList.size

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        val colorItem = itemViewStateList[position]

        holder.binding.colorItem = colorItem

        holder.binding.executePendingBindings()
    }
}
