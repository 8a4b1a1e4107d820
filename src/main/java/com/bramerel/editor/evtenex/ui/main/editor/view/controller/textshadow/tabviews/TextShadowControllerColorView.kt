package com.bramerel.editor.evtenex.ui.main.editor.view.controller.textshadow.tabviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidutils.hideKeyboard
import androidx.recyclerview.widget.GridLayoutManager
import bindingutils.ImageBindingAdapters
import com.bramerel.editor.evtenex.R
import app.databinding2.ColorSearchBinding
import shadowtabs.ColorClickAdapter
import shadowtabs.ColorSpanSizeLookup
import shadowtabs.SearchTextWatcher
import textcolor.ColorItemAdapter
import textcolor.TextColorItem
import editor.textshadow.TextShadowViewState

/**
 * A view that handles the UI for the text shadow color.
 *
 * This view contains a search bar for the TextColorItems and a list of the TextColorItems that
 * match the query.
 */
class TextShadowControllerColorView(
        context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /** The view binding backing the view. */
    val binding: ColorSearchBinding = ImageBindingAdapters.inflateBinding(
            this, R.layout.view_text_shadow_controller_item_color, true
    ) as ColorSearchBinding

    /** The adapter for the [colorList] view. */
    val adapter = ColorItemAdapter()

    /** Called when the color search query changes. */
    var textShadowColorQueryChanged: ((String) -> Unit)? = null

    /** Called when a color item is selected. */
    var textColorItemSelectedListener: ((TextColorItem.ColorItem) -> Unit)? = null

    /**
     * Sets up the color list adapter and its grid layout, the search text watcher
     * and the search icon click.
     */
    init {
        adapter.colorClickListener = ColorClickAdapter(this)
        binding.colorList.adapter = adapter

        binding.colorList.apply {
            // The grid has 7 columns per row, and ColorSpanSizeLookup decides how many of them
            // each item spans.
            layoutManager = GridLayoutManager(
                    context, 7
            ).apply {
                spanSizeLookup = ColorSpanSizeLookup(this@TextShadowControllerColorView)
            }
        }

        binding.editTextSearchColor.addTextChangedListener(SearchTextWatcher(this))

        binding.searchIcon.setOnClickListener {
            performClick()
        }
    }

    /**
     * Binds the [shadowControllerViewState] and shows its colors in the list.
     */
    fun setViewState(shadowControllerViewState: TextShadowViewState) {
        // update the shadowState
        binding.itemData = shadowControllerViewState
        // The binding is flushed now, so bound views show the new state before the list contents
        // change.
        binding.executePendingBindings()

        // Any other state subtype updates only the binding and leaves the list as it was.
        when (shadowControllerViewState) {
            // set the palette colors
            is TextShadowViewState.ShadowStatePalette ->
                adapter.setItems(shadowControllerViewState.itemData)

            // set the filtered colors
            is TextShadowViewState.NonEmptyColorList -> {
                // An empty filter result keeps the keyboard open so the query can still be edited.
                if (shadowControllerViewState.itemData.isNotEmpty()) {
                    // hide the keyboard once the colors have been filtered
                    binding.editTextSearchColor.hideKeyboard()
                }
                adapter.setItems(shadowControllerViewState.itemData)
            }
        }
    }

    /**
     * Sets the key listener of the search field.
     *
     * @param onKeyListener The listener to use.
     */
    fun setOnCustomKeyListener(onKeyListener: View.OnKeyListener) {
        // Only the search field gets this listener. If the listener returns false, the field's own
        // key handling still runs.
        binding.editTextSearchColor.setOnKeyListener(onKeyListener)
    }

}
