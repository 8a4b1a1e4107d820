/*
 * Shows subscription package items in a RecyclerView. submitList replaces the whole backing list
 * and redraws every row. onBindViewHolder hands each row's item to its data binding, and a click
 * on a row passes that row's bound item to onItemClick.
 */
package subscription

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SubscriptionItemBinding
import com.bramerel.editor.evtenex.R
import bindingutils.inflateBinding

class SubscriptionPackageAdapter : RecyclerView.Adapter<SubscriptionPackageAdapter.PackageViewHolder>() {

    /**
     * Copied into each holder when it is created, so setting it later does not reach rows that
     * already exist.
     */
    var onItemClick: ((SubscriptionPackageItemViewState) -> Unit)? = null
    val itemViewStateList = ArrayList<SubscriptionPackageItemViewState>()

    override fun onBindViewHolder(holder: PackageViewHolder, position: Int) {
        val item = itemViewStateList[position]
        holder.binding.setSubscription(item)
        // Applies the binding at once, so a recycled row does not briefly show its previous item.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageViewHolder =
        PackageViewHolder(parent.inflateBinding(R.layout.item_subscription_package), onItemClick)

    override fun getItemCount(): Int = itemViewStateList.size

    fun submitList(items: List<SubscriptionPackageItemViewState>) {
        itemViewStateList.clear()
        itemViewStateList.addAll(items)
        // Redraws every row because the list is replaced with no diffing.
        notifyDataSetChanged()
    }

    class PackageViewHolder(
        val binding: SubscriptionItemBinding,
        var onClick: ((SubscriptionPackageItemViewState) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                onClick?.invoke(binding.subscription)
            }
        }

        companion object
    }
}
