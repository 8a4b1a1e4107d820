/*
 * Shows a list of three row kinds: a gallery entry, a camera entry and image entries.
 * getItemViewType maps each sealed subtype to a code of 0, 1 or 2, and onCreateViewHolder inflates
 * the matching layout and casts its binding. onBindViewHolder then hands the row's item to that
 * binding. The owner fills items directly, and each holder copies onItemClick when it is created
 * and reports taps through it.
 */
package app.background.ui2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingInflater
import app.binding2.IconItemBinding
import app.binding2.ImageItemBinding
import app.binding2.TextItemBinding
import com.bramerel.editor.evtenex.R

class BackgroundMediaAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Copied into each holder at creation, so reassigning it later reaches only holders created
     * afterwards; while null, taps do nothing.
     */
    var onItemClick: ((BackgroundMediaItem) -> Unit)? = null
    /**
     * The owner mutates this list directly and must call a notify method itself, since the adapter
     * never does.
     */
    @JvmField val items: ArrayList<BackgroundMediaItem> = ArrayList()

    /**
     * These codes must stay in step with the cases in onCreateViewHolder, which throws for any
     * other value.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is BackgroundMediaItem.GalleryItem -> 0
        is BackgroundMediaItem.CameraItem -> 1
        is BackgroundMediaItem.MediaItem -> 2
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> GalleryViewHolder(
            BindingInflater.inflate(parent, R.layout.item_background_media_gallery) as TextItemBinding,
            onItemClick
        )
        1 -> CameraViewHolder(
            BindingInflater.inflate(parent, R.layout.item_background_media_camera) as IconItemBinding,
            onItemClick
        )
        2 -> ImageViewHolder(
            BindingInflater.inflate(parent, R.layout.item_background_media_image) as ImageItemBinding,
            onItemClick
        )
        else -> throw IllegalStateException()
    }

    /**
     * The casts hold because each holder type is only created for its own view type code.
     * executePendingBindings applies the values now rather than on the next frame, so a recycled
     * row never shows its old item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GalleryViewHolder -> {
                val viewState = items[position] as BackgroundMediaItem.GalleryItem
                holder.binding.setTextItem(viewState)
                holder.binding.executePendingBindings()
            }
            is CameraViewHolder -> {
                val viewState = items[position] as BackgroundMediaItem.CameraItem
                holder.binding.setIconItem(viewState)
                holder.binding.executePendingBindings()
            }
            is ImageViewHolder -> {
                val viewState = items[position] as BackgroundMediaItem.MediaItem
                holder.binding.setImageItem(viewState)
                holder.binding.executePendingBindings()
            }
        }
    }

    class GalleryViewHolder(
        binding: TextItemBinding,
        onClick: ((BackgroundMediaItem) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        val binding: TextItemBinding = binding
        val onClick: ((BackgroundMediaItem) -> Unit)? = onClick

        /**
         * The gallery and camera kinds carry no data, so the singleton object is sent instead of a
         * bound item.
         */
        init {
            binding.root.setOnClickListener {
                val position = adapterPosition
                // NO_POSITION means the row is being removed or is not yet laid out, so such taps
                // are ignored.
                if (position != RecyclerView.NO_POSITION) {
                    onClick?.invoke(BackgroundMediaItem.GalleryItem)
                }
            }
        }
    }

    class CameraViewHolder(
        binding: IconItemBinding,
        onClick: ((BackgroundMediaItem) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        val binding: IconItemBinding = binding
        val onClick: ((BackgroundMediaItem) -> Unit)? = onClick

        init {
            binding.root.setOnClickListener {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onClick?.invoke(BackgroundMediaItem.CameraItem)
                }
            }
        }
    }

    class ImageViewHolder(
        binding: ImageItemBinding,
        onClick: ((BackgroundMediaItem) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        val binding: ImageItemBinding = binding
        val onClick: ((BackgroundMediaItem) -> Unit)? = onClick

        /**
         * Before the first bind imageItem is null, and a tap sends nothing.
         */
        init {
            binding.root.setOnClickListener {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // The bound item is the one shown in this row
                    binding.imageItem?.let { item -> onClick?.invoke(item) }
                }
            }
        }
    }
}
