/*
 * Hosts the background color picker with a search box. It feeds the colors view model's full list
 * or search results into BackgroundColorsAdapter, and turns each text change into a selectColor
 * call. A tapped color is written to the view model's colorSelection. Its observer forwards the
 * color through loadBackground to the selection view model shared with the parent fragment. Views
 * are bound in onViewCreated, and every observer uses the view lifecycle, so observers stop when
 * the view is destroyed.
 */
package app.background.colors

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.background.ui.BackgroundItem
import app.binding2.ColorSearchBinding
import uicommon.PageFragment as ScreenContract
import com.bramerel.editor.feature_background.BackgroundSelectionViewModel
import com.bramerel.editor.feature_background.colors.BackgroundColorsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BackgroundColorsFragment : BaseHiltFragment(), ScreenContract {

    val colorsViewModel: BackgroundColorsViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so this is the same instance the parent and its other
     * children get.
     */
    private val selectionViewModel: BackgroundSelectionViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    @JvmField val colorsAdapter = BackgroundColorsAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ColorSearchBinding.inflate(layoutInflater, container, false).root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = ColorSearchBinding.bind(view)

        binding.recyclerViewSearchResult.adapter = colorsAdapter

        // Assigned before any row exists, because each holder copies the callback when it is
        // created.
        colorsAdapter.onItemClick = { colorViewState ->
            colorsViewModel.viewModelScope.launch {
                colorsViewModel.colorSelection.setValue(
                    BackgroundItem.ColorItem(
                        colorViewState.backgroundColorItemEntity.backgroundColorId,
                        colorViewState.backgroundColorItemEntity.colorHexCodeList,
                        colorViewState.backgroundColorItemEntity.gradientOrientation
                    )
                )
            }
        }

        // Either state kind fully replaces the adapter contents, and every row is rebound.
        colorsViewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            val itemViewStateList = when (viewState) {
                is ColorsViewState.ColorsViewStateList -> viewState.colorViewStateList
                is ColorsViewState.SearchResultViewState -> viewState.searchedColorItemViewStateList
            }

            colorsAdapter.itemViewStateList.clear()
            colorsAdapter.itemViewStateList.addAll(itemViewStateList)
            colorsAdapter.notifyDataSetChanged()
        }

        colorsViewModel.colorSelection.observe(viewLifecycleOwner) {
            // Each new selection reloads the background, including the last one, which LiveData
            // replays when the view is recreated.
            selectionViewModel.loadBackground(it)
        }

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) = Unit

            override fun afterTextChanged(s: Editable?) {
                // A null Editable becomes an empty string, so selectColor always gets a non-null
                // query.
                val text = s?.toString().orEmpty()

                colorsViewModel.selectColor(text)
            }
        })

        // Hide the keyboard when the list is touched
        binding.recyclerViewSearchResult.setOnTouchListener { _, _ ->
            val inputMethodManager =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.hideSoftInputFromWindow(requireView().windowToken, 0)
            // Returning false leaves the touch unconsumed, so the list still scrolls and its rows
            // still receive clicks.
            false
        }

        binding.imageViewCloseSearch.setOnClickListener {
            // Clearing the text fires afterTextChanged, which sends an empty query to selectColor.
            binding.editText.text = null
        }
    }

    companion object
}
