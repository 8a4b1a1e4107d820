/*
 * Shows project sizes through a ListAdapter whose DIFF matches rows by projectSize. Each holder
 * gets the listener that is set when the holder is created and reports the item it last bound.
 */
package app.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.SocialMediaItemBinding
import com.bramerel.editor.evtenex.R
import androidx.databinding.DataBindingUtil

/** The horizontal list of project sizes; a tap is handed to [listener]. */
class ProjectSizeAdapter : ListAdapter<ProjectSizeItem, ProjectSizeAdapter.ProjectSizeViewHolder>(DIFF) {

    var listener: ((ProjectSizeItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProjectSizeViewHolder {
        val binding = DataBindingUtil.inflate<SocialMediaItemBinding>(
            LayoutInflater.from(parent.context), R.layout.item_create_project_size, parent, false
        )
        // The listener is read when the holder is made, so holders created before a change of
        // listener keep the old one.
        return ProjectSizeViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: ProjectSizeViewHolder, position: Int) {
        // executePendingBindings writes the row now instead of on the next frame, so a recycled
        // row never shows the previous item.
        holder.binding.setSocialMediaState(getItem(position))
        holder.binding.executePendingBindings()
    }

    class ProjectSizeViewHolder(
        @JvmField val binding: SocialMediaItemBinding,
        @JvmField val onClick: ((ProjectSizeItem) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The item is read from the binding at click time, so the click reports the item last
            // bound to this holder.
            binding.root.setOnClickListener { onClick?.invoke(binding.mSocialMediaState!!) }
        }

        companion object
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<ProjectSizeItem>() {
            // Rows match by size alone; for example, a change in selected alone counts as a
            // content change, so the row rebinds in place.
            override fun areItemsTheSame(oldItem: ProjectSizeItem, newItem: ProjectSizeItem) =
                oldItem.projectSize == newItem.projectSize

            override fun areContentsTheSame(oldItem: ProjectSizeItem, newItem: ProjectSizeItem) =
                oldItem == newItem
        }
    }
}
