/*
 * Hosts a segmentation panel that inflates its data-binding layout into itself, pads the root for
 * window insets, and forwards button taps and the back key to a listener. The close button and a
 * released back key call onDismiss. Apply and remove act only while selectedImage is set, and pass
 * it to onItemChanged or onImageRemoved. setViewState pushes a state into the binding and applies
 * it at once. The listener and the selected image are public fields that the lambdas read at tap
 * time, so the caller can set or swap them at any point after construction.
 */
package com.bramerel.editor.feature_segmentation

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.FrameLayout
import bindingutils.inflateBinding
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.R
import insets.InsetsHelper
import app.segmentation.ViewSegmentationControllerBinding
import app.segmentation.SegmentationControllerViewState as SegmentationViewState
import utils.LongComparisons.insetTypesOf

class SegmentationControllerView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * This is declared above the init block so that it is inflated by the time init attaches
     * listeners to its views; below init it would still be null there.
     */
    val binding: ViewSegmentationControllerBinding =
        inflateBinding(
            this,
            R.layout.view_segmentation_controller, true,
        )

    init {
        // Pad the root view for the navigation bar insets on all sides
        val insetsBuilder = InsetsHelper.InsetsBuilder()
        insetsBuilder.paddingTypes.add(insetTypesOf(true, false, 253), 15)
        insetsBuilder.applyToView(binding.root)

        binding.closeButton.setOnClickListener {
            listener?.onDismiss()
        }

        binding.applyButton.setOnClickListener {
            // A tap with no image selected does nothing; the image goes out typed as the general
            // EditorViewItemData.
            selectedImage?.let { image ->
                listener?.onItemChanged(image)
            }
        }

        binding.removeButton.setOnClickListener {
            selectedImage?.let { image ->
                listener?.onImageRemoved(image)
            }
        }

        // Key events reach this listener only while the view has focus. Back is consumed on both
        // down and up so nothing else handles it, and onDismiss fires only on ACTION_UP, so one
        // press dismisses once.
        setOnKeyListener { _, keyCode, event ->
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    if (event.action == KeyEvent.ACTION_UP) {
                        listener?.onDismiss()
                    }
                    true
                }

                else -> false
            }
        }
    }

    @JvmField var listener: SegmentationListener? = null
    @JvmField var selectedImage: EditorViewItemData.EditorViewImageItemData? = null

    fun setViewState(segmentationControllerViewState: SegmentationViewState) {
        binding.setViewState(segmentationControllerViewState)
        // Forces the binding to apply now, not on the next frame, so the views show this state
        // right after the call returns.
        binding.executePendingBindings()
    }

    fun setListener(listener: SegmentationListener) {
        this.listener = listener
    }

    /**
     * Of these callbacks, this view calls only onImageRemoved, onItemChanged and onDismiss.
     */
    interface SegmentationListener {
        fun onImageAdded(item: EditorViewItemData.EditorViewImageItemData)
        fun onImageRemoved(item: EditorViewItemData.EditorViewImageItemData)
        fun onItemChanged(item: EditorViewItemData)
        fun onDismiss()

        /** The panel opens for [item]: it shows the item's cut-out, if any, and the uses left. */
        fun onItemDataBound(item: EditorViewItemData.EditorViewImageItemData) = onImageAdded(item)
    }
}
