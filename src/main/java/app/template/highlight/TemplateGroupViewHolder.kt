/*
 * Holds one template group row with its own nested HighlightAdapter list. Taps on a preview go to
 * onItemClick, and the show-all button passes the bound group's templatePackId to onShowAll.
 */
package app.template.highlight

import androidx.recyclerview.widget.RecyclerView
import template.binding.TemplateGroupBinding
import template.packlist.TemplateItemViewState

class TemplateGroupViewHolder(
  val binding: TemplateGroupBinding,
  onItemClick: (TemplateItemViewState) -> Unit,
  onShowAll: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
  val highlightAdapter = HighlightAdapter()

  init {
    binding.templateRecycler.adapter = highlightAdapter
    highlightAdapter.onItemClick = onItemClick
    binding.showAllButton.setOnClickListener {
      binding.templateGroup?.templatePackId?.let(onShowAll)
    }
  }
}
