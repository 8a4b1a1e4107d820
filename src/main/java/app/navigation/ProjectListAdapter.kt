/*
 * Shows project rows in a RecyclerView from itemViewStates and binds each row's data and preview
 * file. Taps on a row go to onItemClick, and taps on its options button go to onItemSelect. Each
 * holder keeps the callbacks that were set when it was created, so assigning them later does not
 * reach holders that already exist.
 */
package app.navigation

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.projects.binding.ProjectItemBinding
import com.bramerel.editor.evtenex.R
import bindingutils.inflate

class ProjectListAdapter : RecyclerView.Adapter<ProjectListAdapter.ProjectViewHolder>() {

    var onItemSelect: ((item: ProjectListItemViewState) -> Unit)? = null

    var onItemClick: ((item: ProjectListItemViewState) -> Unit)? = null

    /**
     * Both getItemCount and onBindViewHolder read this list by position.
     */
    val itemViewStates = ArrayList<ProjectListItemViewState>()

    override fun onBindViewHolder(holder: ProjectViewHolder, position: Int) {
        val projectItemViewState = itemViewStates[position]
        with(holder.binding) {
            setProjectItem(projectItemViewState)
            // Applies the bound item immediately instead of waiting for the next frame.
            executePendingBindings()
            previewView.setPreviewFileUri(projectItemViewState.projectItemEntity.projectPreviewUri)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProjectViewHolder {
        return ProjectViewHolder(parent.inflate(R.layout.item_project_list), onItemClick, onItemSelect)
    }

    override fun getItemCount(): Int = itemViewStates.size

    class ProjectViewHolder(val binding: ProjectItemBinding, val onClick: ((item: ProjectListItemViewState) -> Unit)?, val onSelect: ((item: ProjectListItemViewState) -> Unit)?) : RecyclerView.ViewHolder(binding.root) {
        private fun ProjectItemBinding.clicks() {
            root.setOnClickListener {
                // item is the row state set by setProjectItem during binding; a tap before the
                // first bind would throw.
                onClick?.invoke(item!!)
            }

            optionsButton.setOnClickListener {
                onSelect?.invoke(item!!)
            }
        }

        init {
            binding.clicks()
        }

        companion object
    }
}
