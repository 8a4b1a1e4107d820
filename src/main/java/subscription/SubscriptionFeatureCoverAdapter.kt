/*
 * RecyclerView adapter for the subscription feature covers. submitList replaces the whole backing
 * list and asks for a full rebind. Each holder wraps a FeatureCoverBinding inflated from
 * item_subscription_feature_cover. On bind, the item's view state is assigned to that binding and
 * applied at once.
 */
package subscription

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bindingutils.ImageBindingAdapters
import com.bramerel.editor.evtenex.R
import app.ui.binding.FeatureCoverBinding

class SubscriptionFeatureCoverAdapter : RecyclerView.Adapter<SubscriptionFeatureCoverAdapter.SubscriptionFeatureCoverViewHolder>() {
    /**
     * Read by getItemCount and onBindViewHolder. It is public and mutable, but changes made
     * directly do not notify the RecyclerView.
     */
    val itemViewStateList = arrayListOf<SubscriptionFeatureCoverItemViewState>()

    override fun getItemCount(): Int {
        return itemViewStateList.size
    }

    fun submitList(items: List<SubscriptionFeatureCoverItemViewState>) {
        // The list is cleared before copying. Passing itemViewStateList itself would therefore
        // leave it empty.
        itemViewStateList.clear()
        itemViewStateList.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SubscriptionFeatureCoverViewHolder, position: Int) {
        val itemViewState = itemViewStateList[position]
        holder.binding.setFeature(itemViewState)
        // Applies the new state right away rather than on the next frame, so a recycled holder
        // does not briefly show the previous item.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SubscriptionFeatureCoverViewHolder {
        return SubscriptionFeatureCoverViewHolder(
            ImageBindingAdapters.inflateBinding<FeatureCoverBinding>(
                parent,
                R.layout.item_subscription_feature_cover
            ) as FeatureCoverBinding
        )
    }

    class SubscriptionFeatureCoverViewHolder(
        val binding: FeatureCoverBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object
    }
}
