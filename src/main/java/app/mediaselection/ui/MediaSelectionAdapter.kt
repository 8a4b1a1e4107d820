/*
 * RecyclerView adapter that shows MediaItemViewState rows, giving each of the three states its own
 * data-binding view holder. getItemViewType maps a state to a number, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder writes the state into the binding. Each holder
 * forwards clicks on its root view to onItemClick, together with the state bound at that moment.
 */
package app.mediaselection.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bindingutils.inflate
import app.ui.binding2.IconTextItemBaseBinding
import app.ui.binding2.IconTextListItemBaseBinding
import app.ui.binding2.MediaItemBaseBinding
import com.bramerel.editor.evtenex.R

class MediaSelectionAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public and mutable; nothing in this class tells RecyclerView when the list changes, so
     * callers must notify it after editing.
     */
    @JvmField val items = mutableListOf<MediaItemViewState>()

    /**
     * Read only when a view holder is created, so it must be set before the list first lays out;
     * holders made earlier keep the old value.
     */
    var onItemClick: ((MediaItemViewState) -> Unit)? = null


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // These numbers must match getItemViewType; any other value throws IllegalStateException.
        return when (viewType) {

            0 -> GalleryViewHolder(
                parent.inflate(R.layout.item_media_selection_gallery),
               onItemClick
            )

            1 -> CameraViewHolder(
                parent.inflate(R.layout.item_media_selection_camera),
               onItemClick
            )

            2 -> MediaItemViewHolder(

                parent.inflate(R.layout.item_media_selection),
                onItemClick
            )

            else -> throw IllegalStateException()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is MediaItemViewState.GalleryItem -> 0
            is MediaItemViewState.CameraItem -> 1
            is MediaItemViewState.MediaItem -> 2
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * The holder was created for this position's view type, so each cast matches the state at that
     * index as long as items has not changed in between.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {

            is GalleryViewHolder -> {
                val item = items[position] as MediaItemViewState.GalleryItem
                holder.binding.item = item
                holder.binding.executePendingBindings()
            }

            is CameraViewHolder -> {
                val item = items[position] as MediaItemViewState.CameraItem
                holder.binding.item = item
                holder.binding.executePendingBindings()
            }

            is MediaItemViewHolder -> {
                val item = items[position] as MediaItemViewState.MediaItem
                holder.binding.mediaData = item
                holder.binding.executePendingBindings()
            }
        }
    }


    class MediaItemViewHolder(
        val binding: MediaItemBaseBinding,
        val onItemClick: ((MediaItemViewState) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // mediaData is set in onBindViewHolder before the row is shown, so the non-null
                // assertion holds for clicks on bound rows.
                onItemClick?.invoke(binding.mediaData!!)
            }
        }
    }

    class GalleryViewHolder(
        val binding: IconTextListItemBaseBinding,
        val onItemClick: ((MediaItemViewState) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                onItemClick?.invoke(binding.item!!)
            }
        }
    }

    class CameraViewHolder(
        val binding: IconTextItemBaseBinding,
        val onClickListener: ((MediaItemViewState) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                onClickListener?.invoke(binding.item!!)
            }
        }
    }


}
