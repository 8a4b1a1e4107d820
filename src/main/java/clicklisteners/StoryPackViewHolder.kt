/*
 * Builds a story pack row and wires its two callbacks. The create helper inflates
 * item_template_pack_story, and the holder then puts a StoryItemAdapter on the row's recycler and
 * a listener on the show-all button. The adapter shows whatever its items list holds. Nothing in
 * this file fills that list or notifies the adapter, so callers do both.
 */
package clicklisteners

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bindingutils.inflate
import com.bramerel.editor.evtenex.R
import template.binding.TemplateGroupBinding
import app.templatedetail.TemplateAdapter.TemplateItemViewHolder
import template.packlist.TemplateItemViewState

/**
 * A story (or default) pack row: the pack title, a "show all" button that passes the pack id on,
 * and a horizontal list of the pack's templates, each passing its item state on when tapped.
 */
class StoryPackViewHolder(
    val packBinding: TemplateGroupBinding,
    onItemClick: ((TemplateItemViewState) -> Unit)?,
    onPackIdClick: ((String) -> Unit)?
) : RecyclerView.ViewHolder(packBinding.root) {

    val itemAdapter = StoryItemAdapter(onItemClick)

    init {
        packBinding.templateRecycler.adapter = itemAdapter
        packBinding.showAllButton.setOnClickListener {
            // The pack id is read from the binding's templateGroup at tap time. If that is unset
            // or no callback was given, the tap does nothing.
            packBinding.templateGroup?.let { onPackIdClick?.invoke(it.templatePackId) }
        }
    }

    class StoryItemAdapter(
        private val onItemClick: ((TemplateItemViewState) -> Unit)?
    ) : RecyclerView.Adapter<TemplateItemViewHolder>() {
        /**
         * This list is public and mutable, and a change to it appears only after the adapter is
         * notified.
         */
        val items = ArrayList<TemplateItemViewState>()

        override fun getItemCount() = items.size

        /**
         * The item click callback is passed to every item holder unchanged, null included.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            TemplateItemViewHolder(parent.inflate(R.layout.item_template_story), onItemClick)

        override fun onBindViewHolder(holder: TemplateItemViewHolder, position: Int) {
            holder.binding.setPreviewItem(items[position])
            // Flushing at once means a recycled view shows the new item right away rather than on
            // the next frame.
            holder.binding.executePendingBindings()
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onItemClick: ((TemplateItemViewState) -> Unit)?,
            onPackIdClick: ((String) -> Unit)?
        ) = StoryPackViewHolder(parent.inflate(R.layout.item_template_pack_story), onItemClick, onPackIdClick)
    }
}
