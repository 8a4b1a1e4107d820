/*
 * Shows template thumbnails in a RecyclerView and sizes each preview from the item's laid-out
 * width and the template's project dimensions. If the item view is not measured yet, binding hands
 * the sizing to a TemplateLayoutListener, which runs once after layout. Clicks on an item go
 * through its holder to onItemClick.
 */
package app.templatedetail

import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.recyclerview.widget.RecyclerView
import bindingutils.inflate
import app.preview.setImagePreview
import com.bramerel.editor.evtenex.R
import template.binding.TemplateThumbnailBinding
import template.packlist.TemplateItemViewState

class TemplateAdapter : RecyclerView.Adapter<TemplateAdapter.TemplateItemViewHolder>() {

    val templateItemViewStateList = arrayListOf<TemplateItemViewState>()

    var onItemClick: ((TemplateItemViewState) -> Unit)? = null

    override fun getItemCount() = templateItemViewStateList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateItemViewHolder {
        // The current onItemClick value is passed at creation, so assigning a new one later does
        // not reach holders that already exist.
        return TemplateItemViewHolder(
            parent.inflate(R.layout.item_template_pack_detail),
            onItemClick
        )
    }

    override fun onBindViewHolder(holder: TemplateItemViewHolder, position: Int) {
        val item = templateItemViewStateList[position]
        with(holder.binding.root) {
            // Available width is measured width minus start and end margins, for example 400 − 16
            // − 16 = 368 px.
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                holder.binding.previewImage.setImagePreview(
                    measuredWidth.toFloat() - marginStart - marginEnd,
                    item.templateItemEntity.templateSize.projectWidth,
                    item.templateItemEntity.templateSize.projectHeight
                )
            } else {
                addOnLayoutChangeListener(
                    TemplateLayoutListener(
                        holder,
                        item
                    )
                )
            }
        }
        holder.binding.setPreviewItem(item)
        holder.binding.executePendingBindings()
    }

    class TemplateItemViewHolder(
        val binding: TemplateThumbnailBinding,
        onItemClick: ((TemplateItemViewState) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Forwards clicks on the whole item to the adapter's listener
            binding.root.setOnClickListener {
                binding.previewItem?.let { item -> onItemClick?.invoke(item) }
            }
        }
    }
}
