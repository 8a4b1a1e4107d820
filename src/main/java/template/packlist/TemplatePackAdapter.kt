/*
 * Renders the list of template packs as rows, and each row owns a nested adapter for its
 * templates. The view type is the pack type's ordinal. onCreateViewHolder maps it back, so
 * highlight packs get a TemplateGroupViewHolder and every other type gets a StoryPackViewHolder.
 * Binding copies the pack's items into the row's inner adapter and binds the pack to the row
 * layout. Click callbacks are handed to holders when they are created, so they must be set before
 * the first layout.
 */
package template.packlist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.template.highlight.TemplateGroupViewHolder
import bindingutils.ImageBindingAdapters
import clicklisteners.StoryPackViewHolder
import com.bramerel.editor.data_templates.datasource.remote.model.TemplatePackType
import com.bramerel.editor.evtenex.R
import template.binding.TemplateGroupBinding as TemplatePackHighlightBinding

class TemplatePackAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only in onCreateViewHolder, so reassigning it later leaves existing holders with the
     * old callback.
     */
    var onItemClick: ((TemplateItemViewState) -> Unit)? = null
    var onPackIdClick: ((templatePackId: String) -> Unit)? = null
    /**
     * The adapter never notifies itself about this list, so whoever changes it must call a notify
     * method.
     */
    @JvmField val templatePackViewStateList = ArrayList<TemplatePackViewState>()

    override fun getItemViewType(position: Int): Int {
        val templatePackViewState = templatePackViewStateList[position]
        // The ordinal is decoded again in onCreateViewHolder through values()[viewType], so both
        // sides stay in step if the enum is reordered.
        return templatePackViewState.templatePackType.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StoryPackViewHolder) {

            val templatePackViewState = templatePackViewStateList[position]

            val templateItemStates: List<TemplateItemViewState> = templatePackViewState.templateItemViewStates

            val adapter = holder.itemAdapter
            adapter.items.clear()
            adapter.items.addAll(templateItemStates)
            // Rows are recycled between packs, so the inner list is replaced and fully refreshed
            // on every bind.
            adapter.notifyDataSetChanged()

            holder.packBinding.bind(templatePackViewState)
            // Applies the bound values now rather than on the next frame, so a recycled row never
            // draws the previous pack's data.
            holder.packBinding.executePendingBindings()
        } else if (holder is TemplateGroupViewHolder) {
            val templatePackGroupViewState = templatePackViewStateList[position]

            // Highlight packs show at most the first 10 templates
            val templateItemStates = templatePackGroupViewState.templateItemViewStates.take(10)

            val instaHighlightPackAdapter = holder.highlightAdapter
            instaHighlightPackAdapter.templateItems.clear()
            instaHighlightPackAdapter.templateItems.addAll(templateItemStates)
            instaHighlightPackAdapter.notifyDataSetChanged()

            holder.binding.bind(templatePackGroupViewState)
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val packType: TemplatePackType = TemplatePackType.values()[viewType]

        return when (packType) {
            TemplatePackType.STORY, TemplatePackType.UNKNOWN, TemplatePackType.DEFAULT -> {
                StoryPackViewHolder.create(parent, onItemClick, onPackIdClick)
            }
            TemplatePackType.INSTA_HIGHLIGHT -> {
                TemplateGroupViewHolder(
                    ImageBindingAdapters.inflateBinding<TemplatePackHighlightBinding>(
                        parent,
                        R.layout.item_template_pack_insta_highlight
                    ) as TemplatePackHighlightBinding,
                    onItemClick ?: {},
                    onPackIdClick ?: {}
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return templatePackViewStateList.size
    }
}
