/*
 * Bottom panel for picking a shape's color from a searchable grid. ColorsViewState values passed
 * to setViewState fill both the layout binding and colorAdapter. Search text and grid taps go to
 * helper objects built with this view, and the two buttons report a reset or the selected shape to
 * the ShapeColorListener. The host sets listener and selectedShapeItem, then pushes states in
 * through setViewState.
 */
package com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapecolor

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import androidutils.MiscUtils
import androidx.recyclerview.widget.GridLayoutManager
import bindingutils.ImageBindingAdapters
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.R
import app.databinding2.ShapeSearchBinding
import insets.InsetsHelper
import app.shape.color.ColorListAdapter
import app.shape.color.ColorListItem
import app.shape.color.ColorSearchHandler
import app.shape.color.ColorsViewState
import app.shape.color.ItemSpanSizeLookup
import app.shape.color.SearchTextWatcher
import utils.LongComparisons

class ShapeColorControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : FrameLayout(context, attrs, 0) {

    @JvmField var listener: ShapeColorListener? = null
    val binding =
        ImageBindingAdapters.inflateBinding(this, R.layout.view_shape_color_controller, true) as ShapeSearchBinding
    var selectedShapeItem: EditorViewItemData.EditorViewShapeItemData? = null
    val colorAdapter = ColorListAdapter()
    /**
     * One Back handler is shared by the search field and the panel itself, so the key-up of Back
     * calls onReset whichever of the two holds focus.
     */
    val searchKeyListener = View.OnKeyListener { _, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            listener?.onReset()
            true
        } else {
            false
        }
    }

    companion object {
        const val DEFAULT = 0
    }

    init {

        binding.root.apply {
            // Root padding for window insets goes through InsetsHelper's builder, using the type
            // mask from LongComparisons.windowInsetTypes.
            with(InsetsHelper.InsetsBuilder()) {
                padding.add(LongComparisons.windowInsetTypes(true, false, 253), 15)
                applyToView(this@apply)
            }
        }

        with(binding) {
            listLayout.setOnClickListener {
                (listener ?: return@setOnClickListener).onReset()
            }
            searchLayout.setOnClickListener {
                listener?.let {
                    // Sends the shape held in selectedShapeItem; when no shape is selected, the
                    // tap is ignored.
                    it.onItemSelected(selectedShapeItem ?: return@setOnClickListener)
                }
            }
            // The watcher is built with this view, not the current listener, so a listener set
            // afterwards can still be reached from it.
            searchEditText.addTextChangedListener(SearchTextWatcher(this@ShapeColorControllerView))
            searchIcon.setOnClickListener {
                clearSearch()
            }

            with(shapeList) {
                // The grid has seven columns, and ItemSpanSizeLookup decides for each position how
                // many of them an item spans.
                val gridLayoutManager = GridLayoutManager(context, 7)
                gridLayoutManager.spanSizeLookup = ItemSpanSizeLookup(this@ShapeColorControllerView)
                layoutManager = gridLayoutManager
                adapter = colorAdapter
            }
            colorAdapter.itemClickListener = ColorSearchHandler(this@ShapeColorControllerView)

            binding.searchEditText.setOnKeyListener(searchKeyListener)
            setOnKeyListener(searchKeyListener)
        }
    }

    /**
     * Hides the keyboard first, then empties the field and reports an empty query through
     * onSearchChanged.
     */
    fun clearSearch() {
        binding.searchEditText.run {
            MiscUtils.hideKeyboard(this)
        }
        binding.searchEditText.setText("")
        listener?.onSearchChanged("")
    }

    fun setViewState(colorControllerViewState: ColorsViewState) {
        with(binding) {
            item = colorControllerViewState

            // Forces the new item into the layout immediately, so the bound views match the state
            // before the adapter is refilled.
            binding.executePendingBindings()

            when (colorControllerViewState) {
                is ColorsViewState.ColorsViewStateList -> {
                    colorAdapter.setColorItems(colorControllerViewState.colorItems)
                }
                is ColorsViewState.SearchResultViewState -> {
                    // The keyboard is hidden only when a search found colors; with no results it
                    // stays open for another query.
                    if (colorControllerViewState.searchedColorItems.isNotEmpty()) {
                        MiscUtils.hideKeyboard(this.searchEditText)
                    }
                    colorAdapter.setColorItems(colorControllerViewState.searchedColorItems)
                }
                else -> {}
            }
        }
    }

    fun setListener(listener: ShapeColorListener) {
        this.listener = listener
    }

    interface ShapeColorListener {
        fun onReset()
        fun onItemSelected(item: EditorViewItemData)
        fun onShapeItemChanged(selectedShape: EditorViewItemData.EditorViewShapeItemData)
        fun onSearchChanged(query: String)
        fun onColorSelected(color: ColorListItem.ColorItem?)
    }
}
