/*
 * Shows background image items in a RecyclerView, one data-bound media row per entry in
 * itemViewStateList. Callers fill that list and notify the adapter themselves. onCreateViewHolder
 * passes the current onItemClick into each new holder, and a click on the row's root sends the
 * item bound to that row to this callback. A holder keeps the callback it was built with, so
 * onItemClick should be set before rows are created.
 */
package app.hilt.fragments

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bindingutils.inflateBinding
import app.binding2.MediaItemBinding
import com.bramerel.editor.evtenex.R

class BackgroundImageAdapter() :
	RecyclerView.Adapter<BackgroundImageAdapter.BackgroundImageViewHolder>() {

	var onItemClick: ((BackgroundImageItemViewState) -> Unit)? = null
	val itemViewStateList: ArrayList<BackgroundImageItemViewState> = ArrayList()

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackgroundImageViewHolder {
		return BackgroundImageViewHolder.create(parent,
		                                        onItemClick)
	}

	override fun onBindViewHolder(holder: BackgroundImageViewHolder,
	                              position: Int) {
		holder.binding.mediaItem = itemViewStateList[position]
		holder.binding.executePendingBindings()
	}

	override fun getItemCount(): Int {
		return itemViewStateList.size
	}

	class BackgroundImageViewHolder(val binding: MediaItemBinding,
	                                val onClick: ((BackgroundImageItemViewState) -> Unit)?) :
		RecyclerView.ViewHolder(binding.root) {

		init {
			binding.root.setOnClickListener {
				// While the row is being removed, adapterPosition is NO_POSITION and the click is
				// dropped; otherwise the item last bound by onBindViewHolder is reported.
				val position = adapterPosition
				if (position != RecyclerView.NO_POSITION) {
					onClick?.invoke(binding.mediaItem!!)
				}
			}
		}

		companion object {
			fun create(parent: ViewGroup,
			           onClick: ((BackgroundImageItemViewState) -> Unit)?): BackgroundImageViewHolder {
				return inflateBinding<MediaItemBinding>(parent,
				                      R.layout.item_background_image)
					.let { BackgroundImageViewHolder(it as MediaItemBinding, onClick) }
			}
		}
	}
}
