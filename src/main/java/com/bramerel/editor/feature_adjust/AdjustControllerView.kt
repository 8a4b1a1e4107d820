/*
 * View for image adjustments. It inflates its layout, pads the root by window insets, and hands
 * its click, key and progress handlers a reference to itself. A list adapter shows the adjust item
 * states, and setViewState fills it once, while it is still empty. Events leave through
 * AdjustControllerListener, which the host sets with setListener or through the public field.
 */
package com.bramerel.editor.feature_adjust

import bindingutils.ImageBindingAdapters
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.R
import adjust.ui.ActionClickListener
import adjust.ui.AdjustControllerViewState
import adjust.ui.AdjustItemAdapter
import adjust.ui.AdjustItemViewState
import adjust.ui.ControllerClickListener
import adjust.ui.ControllerKeyListener
import adjust.ui.ProgressChangeHandler
import app.databinding3.AbstractAdjustItemsBinding
import insets.InsetsHelper
import utils.LongComparisons

class AdjustControllerView
constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    // Inflated and attached to this view during property initialisation, which runs before the
    // init block, so init can already reach binding.root and its child views.
    @JvmField
    val binding: AbstractAdjustItemsBinding =
        ImageBindingAdapters.inflateBinding(this, R.layout.view_adjust_controller, true) as AbstractAdjustItemsBinding

    @JvmField
    val adapter: AdjustItemAdapter = AdjustItemAdapter()

    @JvmField
    var listener: AdjustControllerListener? = null

    @JvmField
    var selectedItem: EditorViewItemData? = null

    init {
        // Pad the root view by the selected window insets
        val insetsBuilder = InsetsHelper.InsetsBuilder()
        val insetTypes = LongComparisons.insetTypes(true, false, 253)
        insetsBuilder.padding.add(insetTypes, 15)
        insetsBuilder.applyToView(binding.root)

        adapter.progressListener = ProgressChangeHandler(this)

        binding.bottomLayout.setOnClickListener(ActionClickListener(this, 0))

        binding.topLayout.setOnClickListener(ControllerClickListener(this, 0))

        binding.adjustItemsList.adapter = adapter

        setOnKeyListener(ControllerKeyListener(this, 0))
    }

    fun setViewState(adjustControllerViewState: AdjustControllerViewState) {
        // Only an empty adapter is filled, so later states are ignored: a first call with five
        // items loads them, and a second call finds itemCount 5 and changes nothing.
        if (adapter.itemCount == DEFAULT_INDEX) {
            val adjustItemsViewStates = adjustControllerViewState.adjustItemViewStateList
            adapter.itemViewStateList.clear()
            adapter.itemViewStateList.addAll(adjustItemsViewStates)
            adapter.notifyDataSetChanged()
        }
    }

    fun setListener(listener: AdjustControllerListener) {
        this.listener = listener
    }

    // Of these callbacks only onItemDataBound has a body, and it forwards to onAdjustMenuSelected.
    interface AdjustControllerListener {
        fun onItemSelected(item: EditorViewItemData)
        fun onAdjustMenuSelected(item: EditorViewItemData)
        fun onValueChanged(item: AdjustItemViewState, value: Float)
        fun onReset()

        /** The panel opens for [item]: its adjust list loads with the item's values. */
        fun onItemDataBound(item: EditorViewItemData) = onAdjustMenuSelected(item)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
