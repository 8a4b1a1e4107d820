/*
 * Shows one seek bar per adjust item in a RecyclerView and reports user drags to a callback
 * supplied by the caller. The owner fills itemViewStateList and notifies the adapter.
 * onBindViewHolder maps each item's current value onto a 0–100 seek-bar position and stores the
 * item in the binding. When the user moves the thumb, the holder's seek-bar listener reads that
 * stored item and passes it on.
 */
package adjust.ui

import bindingutils.ImageBindingAdapters
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.AbstractAdjustSeekBarBinding
import app.touch.NoOpSeekBarListener
import app.layout.LayoutMath
import com.bramerel.editor.data_adjusts.datasource.model.AdjustItemRangeDirection
import com.bramerel.editor.evtenex.R

class AdjustItemAdapter : RecyclerView.Adapter<AdjustItemAdapter.AdjustItemViewHolder>() {
    /**
     * The owner changes this list directly, and the adapter never calls notify methods itself, so
     * changes show only after the owner notifies.
     */
    val itemViewStateList = mutableListOf<AdjustItemViewState>()
    /**
     * Each holder captures this when it is created, so it must be set before holders exist;
     * reassigning it later does not reach existing holders.
     */
    var progressListener: ((AdjustItemViewState, Float) -> Unit)? = null

    class AdjustItemViewHolder(
        internal val binding: AbstractAdjustSeekBarBinding,
        progressListener: ((AdjustItemViewState, Float) -> Unit)?,
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.seekBar.setOnSeekBarChangeListener(object : NoOpSeekBarListener() {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Only user drags are reported. The progress assignment in onBindViewHolder
                    // arrives with fromUser false, so it does not echo back as a change.
                    if (fromUser) {
                        // Passes the raw seek-bar position as a float, not converted back into the
                        // item's min/max range. It depends on onBindViewHolder having set
                        // binding.adjustItem first, otherwise the !! throws.
                        progressListener?.invoke(
                            binding.adjustItem!!,
                            progress.toFloat(),
                        )
                    }
                }
            })
        }

        companion object {
            /**
             * The item layout must inflate to an AbstractAdjustSeekBarBinding, or the cast below
             * throws.
             */
            fun create(
                parent: ViewGroup,
                progressListener: ((AdjustItemViewState, Float) -> Unit)?,
            ): AdjustItemViewHolder {
                return AdjustItemViewHolder(
                    ImageBindingAdapters.inflateBinding(parent, R.layout.view_adjust_controller_item) as AbstractAdjustSeekBarBinding,
                    progressListener,
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdjustItemViewHolder {
        return AdjustItemViewHolder.create(parent, progressListener)
    }

    override fun onBindViewHolder(holder: AdjustItemViewHolder, position: Int) {
        val adjustItemViewState = itemViewStateList[position]
        // Every branch yields a position on a 0–100 seek-bar scale.
        holder.binding.seekBar.progress = when (adjustItemViewState.adjustItemModel.adjustItemRangeMetadata.direction) {
            AdjustItemRangeDirection.BIDIRECTIONAL -> {
                // For bidirectional items, values below the default fill the lower half linearly
                // from minValue to 50; e.g. min -100, default 0, current -50 gives (50*50)/100 =
                // 25.
                if (adjustItemViewState.adjustItemModel.adjustItemRangeMetadata.currentSelectedValue < adjustItemViewState.adjustItemModel.adjustItemRangeMetadata.defaultValue) {
                    ((adjustItemViewState.adjustItemModel.adjustItemRangeMetadata.currentSelectedValue - adjustItemViewState.adjustItemModel.adjustItemRangeMetadata.minValue) * 50f) / (adjustItemViewState.adjustItemModel.adjustItemRangeMetadata.defaultValue - adjustItemViewState.adjustItemModel.adjustItemRangeMetadata.minValue)
                } else {
                    // At or above the default, the offset from the default and the span up to
                    // maxValue are handed to LayoutMath.center together with 50 and 50.
                    LayoutMath.center(
                        adjustItemViewState.adjustItemModel.adjustItemRangeMetadata.currentSelectedValue - adjustItemViewState.adjustItemModel.adjustItemRangeMetadata.defaultValue,
                        50f,
                        adjustItemViewState.adjustItemModel.adjustItemRangeMetadata.maxValue - adjustItemViewState.adjustItemModel.adjustItemRangeMetadata.defaultValue,
                        50f,
                    )
                }
            }

            // For unidirectional items, min..max maps linearly onto 0..100; e.g. min 0, max 200,
            // current 50 gives 5000/200 = 25, and toInt then drops any fraction.
            AdjustItemRangeDirection.UNIDIRECTIONAL -> {
                (100f * (adjustItemViewState.adjustItemModel.adjustItemRangeMetadata.currentSelectedValue - adjustItemViewState.adjustItemModel.adjustItemRangeMetadata.minValue)) / (adjustItemViewState.adjustItemModel.adjustItemRangeMetadata.maxValue - adjustItemViewState.adjustItemModel.adjustItemRangeMetadata.minValue)
            }
        }.toInt()
        // Set after the progress so the listener's later reads see the item bound to this
        // position, including after recycling.
        holder.binding.adjustItem = adjustItemViewState
        // Applies the binding now rather than on the next frame, so a recycled row does not
        // briefly show the previous item.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return itemViewStateList.size
    }
}
