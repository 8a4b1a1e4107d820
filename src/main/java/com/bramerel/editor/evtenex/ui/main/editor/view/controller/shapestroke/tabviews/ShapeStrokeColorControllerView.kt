/*
 * The colors tab: a searchable grid of colors. Typed text goes out through
 * shapeStrokeColorQueryChanged, and clicks on enabled items go out through
 * shapeStrokeColorItemSelectedListener. Results come back through setViewState, which binds the
 * state into the layout and fills the adapter with either the full list or the search results.
 */
package com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapestroke.tabviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.GridLayoutManager
import androidutils.MiscUtils
import bindingutils.ImageBindingAdapters
import app.shape.color.ColorListAdapter
import app.shape.color.ColorListItem
import com.bramerel.editor.evtenex.R
import app.databinding2.ColorSearchBinding2 as ColorSearchBinding
import shapestroke.ShapeStrokeViewState

class ShapeStrokeColorControllerView(
        context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, DEFAULT_MODE) {

    val binding = ImageBindingAdapters.inflateBinding(
            this, R.layout.view_shape_stroke_controller_item_color, true
    ) as ColorSearchBinding
    val adapter = ColorListAdapter()

    var shapeStrokeColorItemSelectedListener: ((selectedColorItem: ColorListItem.ColorItem) -> Unit)? = null
    var shapeStrokeColorQueryChanged: ((query: String) -> Unit)? = null

    init {
        // Disabled items are ignored, so clicking them reports nothing.
        adapter.itemClickListener = {
            if (it.enable) {
                shapeStrokeColorItemSelectedListener?.invoke(it)
            }
        }
        // Each position whose remainder by 7 is 6 spans two of the seven columns. For example,
        // positions 0–5 fill six columns, position 6 needs two and starts the next row, and
        // positions 7–11 complete that row.
        val layoutManager = GridLayoutManager(context, 7).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position % 7 == 6) 2 else 1
                }
            }
        }
        with(binding) {
            colorList.apply {
                this.layoutManager = layoutManager
                this.adapter = this@ShapeStrokeColorControllerView.adapter
            }
            editTextSearchColor.addTextChangedListener {
                // A null Editable is turned into an empty string, so the callback always receives
                // a String.
                shapeStrokeColorQueryChanged?.invoke(it?.toString() ?: "")
            }
            clearSearchButton.setOnClickListener {
                clearSearch()
            }
        }
    }

    /**
     * Hides the keyboard, empties the field, then reports an empty query explicitly. setText also
     * goes through the text watcher installed in init, so the callback can receive the empty query
     * more than once.
     */
    fun clearSearch() {
        binding.editTextSearchColor.apply {
            MiscUtils.hideKeyboard(this)
            setText("")
        }
        shapeStrokeColorQueryChanged?.invoke("")
    }

    fun setViewState(shapeStrokeControllerViewState: ShapeStrokeViewState) {
        binding.colorSearchState = shapeStrokeControllerViewState
        // Applies the bound state to the layout now instead of on the next frame.
        binding.executePendingBindings()
        when (shapeStrokeControllerViewState) {
            is ShapeStrokeViewState.ColorsViewState -> {
                adapter.setColorItems(
                    shapeStrokeControllerViewState
                        .colorItemViewStates
                )
            }
            is ShapeStrokeViewState.SearchResultViewState -> {
                // The keyboard is hidden only when the search found something; an empty result
                // leaves it open.
                if (shapeStrokeControllerViewState
                        .searchedColorItemViewStates.isNotEmpty()
                ) {
                    MiscUtils.hideKeyboard(binding.editTextSearchColor)
                }
                adapter.setColorItems(
                    shapeStrokeControllerViewState
                        .searchedColorItemViewStates
                )
            }
        }
    }

    /**
     * Used by the parent so that Escape typed in the search field reaches its shared key listener.
     */
    fun setOnCustomKeyListener(onKeyListener: View.OnKeyListener) {
        binding.editTextSearchColor.setOnKeyListener(onKeyListener)
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
