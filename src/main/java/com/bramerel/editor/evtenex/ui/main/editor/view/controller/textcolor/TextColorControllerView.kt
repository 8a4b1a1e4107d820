/*
 * A text color panel: a searchable seven-column color grid, a search field, and top and bottom
 * areas. Tapping the bottom area or pressing Escape requests closing, tapping the top area reports
 * textItem as selected, and clicks on enabled colors and typed queries go to the Listener. The
 * host feeds results back through setViewState, which binds the state and loads the adapter with
 * either the full list or the search results. Events are dropped while listener is null.
 */
package com.bramerel.editor.evtenex.ui.main.editor.view.controller.textcolor

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.GridLayoutManager
import androidutils.MiscUtils
import bindingutils.ImageBindingAdapters
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.base_model.EditorViewItemData.EditorViewTextItemData
import com.bramerel.editor.evtenex.R
import app.databinding2.ShapeListBinding
import insets.InsetsHelper
import textcolor.ColorItemAdapter
import textcolor.TextColorItem
import textcolor.TextColorViewState
import utils.LongComparisons

class TextColorControllerView(
        context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, DEFAULT_MODE) {

    interface Listener {
        fun onCloseRequested()
        fun onItemSelected(item: EditorViewItemData)
        fun onTextItemSelected(textItem: EditorViewTextItemData)
        fun onColorSelected(color: TextColorItem.ColorItem)
        fun onColorQueryChanged(string: String)
    }

    @JvmField var listener: Listener? = null
    var textItem: EditorViewTextItemData? = null

    /**
     * Installed on both the search field and this view, so Escape closes from either; only
     * key-down is consumed.
     */
    private val keyListener = View.OnKeyListener { _, keyCode, event ->
        when (event.action) {
            KeyEvent.ACTION_DOWN -> when (keyCode) {
                KeyEvent.KEYCODE_ESCAPE -> {
                    listener?.onCloseRequested()
                    true
                }
                else -> false
            }
            else -> false
        }
    }

    val binding = ImageBindingAdapters.inflateBinding(
            this, R.layout.view_text_color_controller, true
    ) as ShapeListBinding
    val adapter = ColorItemAdapter()

    init {
        binding.setAsTextColorController()
    }

    private fun ShapeListBinding.setAsTextColorController() {
        // Apply window insets handling to the root view
        val insetsBuilder = InsetsHelper.InsetsBuilder()
        insetsBuilder.rules.add(LongComparisons.insetTypes(true, false, 253), 15)
        insetsBuilder.attach(root)
        bottomLayout.setOnClickListener {
            listener?.onCloseRequested()
        }
        topLayout.setOnClickListener {
            textItem?.let { listener?.onItemSelected(it) }
        }
        clearButton.setOnClickListener {
            clearSearch()
        }
        editTextSearchColor.addTextChangedListener {
            listener?.onColorQueryChanged(it?.toString() ?: "")
        }
        with(listView) {
            // Positions with remainder 6 by 7 span two columns; positions 6, 13 and 20 are the
            // double-width ones, and each of them pushes onto a new row when only one column is
            // left.
            val layoutManager = GridLayoutManager(this@TextColorControllerView.context, 7).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (position % 7 == 6) 2 else 1
                    }
                }
            }
            this.layoutManager = layoutManager
            // Inside with(listView) the bare adapter is the RecyclerView's property, so this
            // assigns this view's ColorItemAdapter to the list.
            this@TextColorControllerView.adapter.also { adapter = it }
        }
        // The clicked item may be null; null and disabled items are both ignored.
        adapter.colorClickListener = {
            if (it?.enable == true) {
                listener?.onColorSelected(it)
            }
        }
        editTextSearchColor.setOnKeyListener(keyListener)
        setOnKeyListener(keyListener)
    }

    /**
     * Hides the keyboard, empties the field and reports an empty query; the text watcher may also
     * fire from setText, so "" can arrive more than once.
     */
    fun clearSearch() {
        binding.editTextSearchColor.apply {
            MiscUtils.hideKeyboard(this)
            setText("")
        }
        listener?.onColorQueryChanged("")
    }

    fun setViewState(colorControllerViewState: TextColorViewState) {
        binding.shapeListState = colorControllerViewState
        // Forces the bound state onto the layout immediately.
        binding.executePendingBindings()
        when (colorControllerViewState) {
            is TextColorViewState.ColorsViewStateList -> {
                adapter.setItems(colorControllerViewState.items)
            }
            is TextColorViewState.SearchResultViewState -> {
                // The keyboard is hidden only when results exist, so an empty search keeps it
                // open.
                if (colorControllerViewState.items.isNotEmpty()) {
                    MiscUtils.hideKeyboard(binding.editTextSearchColor)
                }
                adapter.setItems(colorControllerViewState.items)
            }
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }


    companion object {
        const val DEFAULT_MODE = 0
    }
}
