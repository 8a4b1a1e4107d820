/*
 * RecyclerView adapter that shows item view states as cards whose height follows the Instagram
 * story aspect ratio of each card's measured width. replaceItems swaps the whole backing list and
 * redraws every row. Binding waits for layout: a card already measured gets its height set and its
 * item bound at once, otherwise a WeldaLioLayoutListener does the same work after the next layout
 * pass.
 */
package app.weldalio

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.welcome.CardItemBinding
import bindingutils.inflateBinding
import com.bramerel.editor.base_model.SocialMediaProjectSize
import com.bramerel.editor.evtenex.R

class WeldaLioAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class WeldaLioViewHolder(val binding: CardItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup): WeldaLioViewHolder {
                val binding = parent.inflateBinding<CardItemBinding>(R.layout.item_welcome_cover)
                return WeldaLioViewHolder(binding)
            }
        }
    }

    private val items: MutableList<WeldaLioItemViewState> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return WeldaLioViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast cannot fail because onCreateViewHolder only ever creates
        // WeldaLioViewHolder.
        val viewHolder = holder as WeldaLioViewHolder
        val item = items[position]

        // relayout the card to keep the aspect ratio of the Instagram story size
        viewHolder.binding.card.let { frameLayout ->
            if (ViewCompat.isLaidOut(frameLayout) && !frameLayout.isLayoutRequested) {
                // Height is story height times measured width divided by story width, truncated to
                // Int; for example a 300 px wide card with a 9 by 16 story size gets 16 × 300 / 9
                // = 533.33, so 533 px.
                val projectRatio =
                    ((SocialMediaProjectSize.INSTA_STORY.height.toFloat() * frameLayout.measuredWidth) / SocialMediaProjectSize.INSTA_STORY.width).toInt()
                frameLayout.layoutParams.height = projectRatio

                viewHolder.binding.setItem(item)
                viewHolder.binding.executePendingBindings()
            } else {
                // Before layout the measured width cannot be relied on, so sizing and binding wait
                // for the listener to fire.
                frameLayout.addOnLayoutChangeListener(WeldaLioLayoutListener(viewHolder, item))
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(itemViewStateList: List<WeldaLioItemViewState>) {
        items.clear()
        items.addAll(itemViewStateList)

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
}
