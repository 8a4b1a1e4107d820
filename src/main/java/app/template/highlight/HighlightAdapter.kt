/*
 * Shows template previews as circular images in a RecyclerView and reports taps on them through
 * onItemClick. Callers fill templateItems directly, and no method here notifies the adapter of
 * changes. Each bind rounds the image corners to half its width. It does this at once when the
 * image is already laid out, else through a one-shot HighlightLayoutListener.
 */
package app.template.highlight

import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import bindingutils.inflate
import com.google.android.material.imageview.ShapeableImageView
import com.bramerel.editor.evtenex.R
import template.binding.TemplatePreviewBinding
import template.packlist.TemplateItemViewState

class HighlightAdapter : RecyclerView.Adapter<HighlightAdapter.HighlightViewHolder>() {
  val templateItems = ArrayList<TemplateItemViewState>()
  var onItemClick: ((TemplateItemViewState) -> Unit)? = null

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HighlightViewHolder {
    // onItemClick is captured by each holder when it is created, so set it before rows are
    // created.
    return HighlightViewHolder(parent.inflate(R.layout.item_template_insta_highlight), onItemClick)
  }

  override fun getItemCount(): Int = templateItems.size

  override fun onBindViewHolder(holder: HighlightViewHolder, position: Int) {
    val templateItem = templateItems[position]
    val imageView: ShapeableImageView = holder.binding.previewImage
    // Round the preview into a circle once its size is known
    if (ViewCompat.isLaidOut(imageView) && !imageView.isLayoutRequested) {
      val newShape = imageView.shapeAppearanceModel.toBuilder()
      // Half the width as corner size gives a circle for a square image; e.g. a 120 px wide view
      // gets 60 px corners.
      newShape.setAllCornerSizes(imageView.measuredWidth / 2f)
      imageView.shapeAppearanceModel = newShape.build()
    } else {
      imageView.addOnLayoutChangeListener(HighlightLayoutListener(holder))
    }
    holder.binding.setPreviewItem(templateItem)
    holder.binding.executePendingBindings()
  }

  class HighlightViewHolder(val binding: TemplatePreviewBinding, onItemClick: ((TemplateItemViewState) -> Unit)?) :
      RecyclerView.ViewHolder(binding.root) {

    init {
      binding.root.setOnClickListener {
        binding.previewItem?.let { item -> onItemClick?.invoke(item) }
      }
    }
  }
}
