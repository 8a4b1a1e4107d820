/*
 * Shows FilterItemViewState rows in a RecyclerView through data binding. submitList diffs the new
 * list against the held copy, dispatches the changes, then replaces that copy. Each view holder
 * gets the click listener at creation time.
 */
package app.filter

import bindingutils.inflate
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.editor.evtenex.R
import filterbinding.FilterItemBindingBase

class FilterItemAdapter : RecyclerView.Adapter<FilterItemAdapter.FilterItemViewHolder>() {
    private val itemViewStateList = mutableListOf<FilterItemViewState>()
    /**
     * Read only in onCreateViewHolder, so set it before holders are created; changing it later
     * does not reach holders that already exist.
     */
    var onItemClickListener : ((FilterItemViewState) -> Unit)? = null
    override fun onBindViewHolder(holder: FilterItemViewHolder, position: Int) {
        val viewState = itemViewStateList[position]
        holder.binding.item = viewState
        // Applies the binding now rather than waiting for the next frame, so a recycled row never
        // shows its previous item.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterItemViewHolder {
        return parent.inflate<FilterItemBindingBase>(R.layout.view_filter_controller_item).let {
            FilterItemViewHolder(it, onItemClickListener)
        }
    }

    fun submitList(itemViewStateList: List<FilterItemViewState>){
        // The diff must run before the clear, because the callback holds this same list object as
        // its old list; clearing first would diff against an empty list.
        DiffUtil.calculateDiff(FilterDiffCallback(this.itemViewStateList, itemViewStateList)).dispatchUpdatesTo(this)
        this.itemViewStateList.clear()
        this.itemViewStateList.addAll(itemViewStateList)
    }

    override fun getItemCount(): Int = itemViewStateList.size

    class FilterItemViewHolder(
        @JvmField val binding: FilterItemBindingBase,
        callback: ((FilterItemViewState) -> Unit)?
    ):RecyclerView.ViewHolder(binding.root){

        init {

            binding.root.setOnClickListener (
                HolderClickListener(callback, this, 0)
            )
        }


        companion object {


        }


    }


}
