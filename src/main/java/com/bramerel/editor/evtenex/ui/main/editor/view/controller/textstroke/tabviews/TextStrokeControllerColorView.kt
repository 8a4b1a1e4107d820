/*
 * A FrameLayout that inflates a data-bound layout with a color search field, an image button and a
 * seven-column grid of color items. Callers push a TextStrokeViewState through setViewState, which
 * binds it and fills the adapter with either the full color list or the search results. Listener
 * objects built around this view handle clicks, span sizes and typing. It holds two nullable
 * callbacks for callers, and clearSearch reports an empty query through one of them.
 */
package com.bramerel.editor.evtenex.ui.main.editor.view.controller.textstroke.tabviews

import bindingutils.inflate
import androidutils.hideKeyboard
import app.background.ui.ClickDispatcher
import app.databinding2.StrokeColorBinding
import app.editor.textstroke.TextStrokeViewState
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.bramerel.editor.evtenex.R
import textcolor.ColorItemAdapter
import textcolor.TextColorItem
import listeners.ColorItemClickListener
import listeners.GridSpanLookup
import listeners.SearchTextWatcher

class TextStrokeControllerColorView(context: Context, attrs: AttributeSet?) :
        FrameLayout(context, attrs, 0){

    @JvmField val binding = inflate<StrokeColorBinding>(R.layout.view_text_stroke_controller_item_color, true)
    val colorAdapter = ColorItemAdapter()

    var textColorItemSelectedListener: ((TextColorItem.ColorItem) -> Unit)? = null

    var textStrokeColorQueryChanged: ((String)-> Unit)? = null

    init {
        colorAdapter.colorClickListener = ColorItemClickListener(this)
        binding.recyclerView.adapter = colorAdapter
        // Seven is the total span count, and GridSpanLookup gets this view so it can decide how
        // many of those spans each item takes.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 7).apply {
            spanSizeLookup = GridSpanLookup(this@TextStrokeControllerColorView)
        }

        binding.editTextSearchColor.addTextChangedListener(SearchTextWatcher(this))
        binding.imageView.setOnClickListener(ClickDispatcher(this, 21))
    }

    fun setViewState(strokeControllerViewState: TextStrokeViewState){
        binding.strokeColorState = strokeControllerViewState
        // This applies the new state to the bound views at once, rather than on the next frame,
        // before the adapter contents change.
        binding.executePendingBindings()
        // Any other state subtype only updates the binding, so the adapter keeps the items it
        // already shows.
        if (strokeControllerViewState is TextStrokeViewState.ColorsViewState){
            colorAdapter.setItems(strokeControllerViewState.textStrokeColorItemViewStateList)
        }else if (strokeControllerViewState is TextStrokeViewState.SearchResultViewState){
            // The keyboard is hidden only when the search found matches, so an empty result leaves
            // it open for further typing.
            if (strokeControllerViewState.searchedColorItemViewStateList.isNotEmpty()){
                binding.editTextSearchColor.hideKeyboard()
            }
            colorAdapter.setItems(strokeControllerViewState.searchedColorItemViewStateList)
        }
    }

    fun setOnCustomKeyListener(onKeyListener: View.OnKeyListener){
        binding.editTextSearchColor.setOnKeyListener(onKeyListener)
    }

    /**
     * The field is emptied and the callback is then called with "" as well, so the caller is told
     * of the reset directly.
     */
    fun clearSearch(){
        binding.editTextSearchColor.hideKeyboard()
        binding.editTextSearchColor.setText("")
        textStrokeColorQueryChanged?.invoke("")
    }

}
