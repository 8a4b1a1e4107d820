/*
 * Shows a searchable grid of stroke colors and reports picks and search text through two lambda
 * properties. The parent fills the grid by calling setViewState, with either the full list or
 * search results. Typing sends each trimmed query out, so the parent can answer with a new state.
 * Both lambdas start as null, and calls are skipped until they are set.
 */
package com.bramerel.editor.evtenex.ui.main.editor.view.controller.imagestroke.tabviews

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidutils.MiscUtils
import androidx.recyclerview.widget.GridLayoutManager
import bindingutils.ImageBindingAdapters
import com.bramerel.editor.evtenex.R
import app.databinding2.SearchColorBinding
import color.state.ColorViewState
import color.state.colorItemViewStates
import color.state.StrokeColorAdapter
import color.state.StrokeListItem

class ImageStrokeColorControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {
    val binding: SearchColorBinding
    private val adapter = StrokeColorAdapter()

    var imageStrokeColorItemSelectedListener: ((StrokeListItem.ColorItem) -> Unit)? = null
    var imageStrokeColorQueryChanged: ((String) -> Unit)? = null

    init {
        binding =
            ImageBindingAdapters.inflate(
                this,
                R.layout.view_image_stroke_controller_item_color,
                true,
            ) as SearchColorBinding

        // Clicks on rows that are not colors are ignored.
        adapter.onColorSelected = { item ->
            if (item is StrokeListItem.ColorItem) imageStrokeColorItemSelectedListener?.invoke(item)
        }

        binding.recyclerView.setLayoutManager(
            GridLayoutManager(context, 7).apply {
                spanSizeLookup =
                    object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // Reads the adapter's current list, so it must match what the adapter
                            // shows. setViewState keeps them in step by changing the items before
                            // notifying.
                            val item = this@ImageStrokeColorControllerView.adapter.items[position]
                            // Colors share a row, every other item takes the full row
                            return if (item is StrokeListItem.ColorItem) 1 else 7
                        }
                    }
            },
        )

        binding.recyclerView.setAdapter(adapter)
        binding.editTextSearchColor.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // Fires on every edit. Trimming drops leading and trailing spaces and control
                    // characters, so "  red " is sent as "red".
                    imageStrokeColorQueryChanged?.invoke(s.toString().trim { it <= ' ' })
                }
            },
        )

        binding.imageView.setOnClickListener {
            clearSearch()
        }
    }

    fun clearSearch() {
        MiscUtils.hideKeyboard(binding.editTextSearchColor)
        binding.editTextSearchColor.setText("")
        imageStrokeColorQueryChanged?.invoke("")
    }

    fun setViewState(imageStrokeControllerViewState: ColorViewState) {
        // executePendingBindings applies the bound state at once instead of on the next frame.
        binding.setState(imageStrokeControllerViewState)
        binding.executePendingBindings()

        // Only these two state kinds change the list, and each one replaces it whole. Any other
        // state updates only the binding.
        if (imageStrokeControllerViewState is ColorViewState.ColorsViewStateList) {
            val colorItemViewStates: List<StrokeListItem> = imageStrokeControllerViewState.colorItemViewStates
            adapter.items.clear()
            adapter.items.addAll(colorItemViewStates)
            adapter.notifyDataSetChanged()
        } else if (imageStrokeControllerViewState is ColorViewState.SearchResultViewState) {
            // The keyboard is hidden only when the search found something, so an empty result
            // leaves it open for more typing.
            if (!imageStrokeControllerViewState.searchedColorItemViewStates.isEmpty()) {
                MiscUtils.hideKeyboard(binding.editTextSearchColor)
            }
            val searchedColorItemViewStates: List<StrokeListItem> = imageStrokeControllerViewState.searchedColorItemViewStates
            adapter.items.clear()
            adapter.items.addAll(searchedColorItemViewStates)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Lets the parent handle keys such as back while the search field has focus.
     */
    fun setOnCustomKeyListener(onKeyListener: View.OnKeyListener) {
        binding.editTextSearchColor.setOnKeyListener(onKeyListener)
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
