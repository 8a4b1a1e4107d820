/*
 * Turns text shadow controller callbacks into updates of the fragment's text shadow view model and
 * editor view model. Each slider callback copies the current view state with one value changed
 * into viewStateData and posts a matching event on a separate stream. This happens only when the
 * state is a ShadowStatePalette or a NonEmptyColorList. Color queries switch the state between the
 * palette and a list of query results. Selecting a color marks one ColorItem and posts a
 * ColorChange. Reset and text selection run continuation objects in the view model's scope.
 */
package editor.callbacks

import android.graphics.Color
import androidx.lifecycle.viewModelScope
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.ui.main.editor.EditorFragment
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textshadow.TextShadowControllerView
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode.CroppingState
import editor.textshadow.SaveLatestColorContinuation
import editor.textshadow.ShadowMenuSelectedContinuation
import editor.textshadow.TextShadowViewState.NonEmptyColorList
import editor.textshadow.TextShadowViewState.ShadowStatePalette
import editor.textshadow.events.ColorChange
import editor.textshadow.events.OpacityChange
import editor.textshadow.events.ShadowAlphaEvent
import editor.textshadow.events.ShadowBlurEvent
import editor.textshadow.events.ShadowOffsetXEvent
import kotlinx.coroutines.launch
import textcolor.TextColorItem.ColorItem

class TextShadowListener(private val fragment: EditorFragment) :
    TextShadowControllerView.Listener {


    override fun onReset() {
        val vm = fragment.textShadowViewModel
        // launch returns at once, so saving the latest color need not finish before the editing
        // item is set back to cropping mode below.
        vm.viewModelScope.launch {
            SaveLatestColorContinuation(vm).invokeSuspend()
        }
        val editorViewModel = fragment.editorViewModel
        val editingItem = editorViewModel.findEditingItem()
        editingItem?.let {
            editorViewModel.setItemEditingMode(it.id, CroppingState)
        }
    }

    override fun onItemChanged(editorViewModel: EditorViewItemData) {
        val evm = fragment.editorViewModel
        evm.replaceItemInEditorData(editorViewModel)
        evm.setItemEditingMode(editorViewModel.id, CroppingState)
    }

    override fun onTextItemChanged(textItemData: EditorViewItemData.EditorViewTextItemData) {
        val tsvm = fragment.textShadowViewModel

        // Runs the shadow menu setup for the chosen text item in viewModelScope, so the work is
        // tied to the text shadow view model's lifetime.
        tsvm.viewModelScope.launch {
            ShadowMenuSelectedContinuation(
                tsvm,
                textItemData
            ).invokeSuspend()
        }
    }

    //shadow x position
    override fun onOffsetXChanged(offset: Float) {
        val vm = fragment.textShadowViewModel
        // Each branch needs its own copy call because copy belongs to each state type. Any other
        // state drops the change without posting an event.
        when (val state = vm.viewState) {
            is ShadowStatePalette -> {
                vm.viewStateData.j(state.copy(shadowOffset = offset))
                vm.colorData.j(ShadowOffsetXEvent(offset))
            }

            is NonEmptyColorList -> {
                vm.viewStateData.j(state.copy(shadowOffset = offset))
                vm.colorData.j(ShadowOffsetXEvent(offset))
            }

            else -> {}
        }
    }

    //shadow y position
    override fun onOffsetYChanged(offset: Float) {
        val vm = fragment.textShadowViewModel
        when (val state = vm.viewState) {
            is ShadowStatePalette -> {
                // The y value is stored as shadowDirection and posted as OpacityChange on
                // offsetData. The x value goes to shadowOffset and colorData instead.
                vm.viewStateData.j(state.copy(shadowDirection = offset))
                vm.offsetData.j(OpacityChange(offset))
            }

            is NonEmptyColorList -> {
                vm.viewStateData.j(state.copy(shadowDirection = offset))
                vm.offsetData.j(OpacityChange(offset))
            }

            else -> {}
        }
    }

    override fun onOpacityChanged(offset: Float) {
        val vm = fragment.textShadowViewModel
        when (val state = vm.viewState) {
            is ShadowStatePalette -> {
                vm.viewStateData.j(state.copy(shadowAlpha = offset))
                vm.opacityData.j(ShadowAlphaEvent(offset))
            }

            is NonEmptyColorList -> {
                vm.viewStateData.j(state.copy(shadowAlpha = offset))
                vm.opacityData.j(ShadowAlphaEvent(offset))
            }

            else -> {}
        }
    }

    /**
     * Blur, like opacity, changes only its own field and stream. The other shadow values stay as
     * they are in the copied state.
     */
    override fun onBlurChanged(offset: Float) {
        val vm = fragment.textShadowViewModel
        when (val state = vm.viewState) {
            is ShadowStatePalette -> {
                vm.viewStateData.j(state.copy(shadowBlur = offset))
                vm.blurData.j(ShadowBlurEvent(offset))
            }

            is NonEmptyColorList -> {
                vm.viewStateData.j(state.copy(shadowBlur = offset))
                vm.blurData.j(ShadowBlurEvent(offset))
            }

            else -> {}
        }
    }

    //shadow Color

    override fun onColorQueryChanged(query: String) {
        val viewState = fragment.textShadowViewModel
        // A query of zero or one character returns to the palette built from selectedColors. The
        // current alpha, blur, direction and offset carry over, so clearing the search keeps the
        // shadow settings.
        if (query.length < 2) {
            val state = viewState.viewState
            viewState.viewStateData.j(
                ShadowStatePalette(
                    shadowAlpha = state.shadowAlpha,
                    shadowBlur = state.shadowBlur,
                    shadowDirection = state.shadowDirection,
                    shadowOffset = state.shadowOffset,
                    colors = viewState.selectedColors
                )
            )
        } else {
            viewState.viewStateData.j(
                viewState.viewState.let {
                    // isInvalidColor is true when Color.parseColor accepts the query and false
                    // when it throws IllegalArgumentException. Example: 'red' parses, so the list
                    // holds one unselected ColorItem with 'red' as its hex code. 'zz' fails, so
                    // the list is empty, but colorQuery still keeps 'zz'.
                    val isInvalidColor =
                        try {
                            Color.parseColor(query)
                            true
                        } catch (e: IllegalArgumentException) {
                            false
                        }
                    if (isInvalidColor.not()) {
                        NonEmptyColorList(
                            shadowAlpha = it.shadowAlpha,
                            shadowBlur = it.shadowBlur,
                            shadowDirection = it.shadowDirection,
                            shadowOffset = it.shadowOffset,
                            colorQuery = query,
                            colors = listOf()
                        )
                    } else {
                        NonEmptyColorList(
                            shadowAlpha = it.shadowAlpha,
                            shadowBlur = it.shadowBlur,
                            shadowDirection = it.shadowDirection,
                            shadowOffset = it.shadowOffset,
                            colorQuery = query,
                            colors = listOf(
                                ColorItem(
                                    colorHexCode = query,
                                    isSelected = false
                                )
                            )
                        )
                    }
                }
            )
        }
    }

    override fun onColorSelected(colorItemViewState: ColorItem) {

        val viewState = fragment.textShadowViewModel
        when (val state = viewState.viewState) {
            is ShadowStatePalette -> {
                // filterIsInstance builds a new list of the same objects. Setting selected here
                // therefore changes the items held inside state, which is why state is posted as
                // it is.
                val itemList =
                    state.colors.filterIsInstance<ColorItem>()
                // An item ends with selected set to true only if its hex code equals the picked
                // one. With duplicate codes every match is marked, and find returns the first of
                // them.
                itemList.forEach {
                    if (it.colorHexCode == colorItemViewState.colorHexCode) {
                        it.selected = true
                    } else if (it.colorHexCode != colorItemViewState.colorHexCode) {
                        it.selected = false
                    }
                }
                // If no item matches, nothing is posted: neither a ColorChange nor a new state.
                itemList.find {
                    it.selected
                }?.let { selectedItem ->
                    viewState.positionData.j(ColorChange(selectedItem.colorHexCode))
                    viewState.viewStateData.j(state)
                }
            }

            is NonEmptyColorList -> {
                // Does the same marking as the palette case in a single assignment. The picked
                // color must be in this query list for anything to be posted.
                val updatedItems = state.colors.filterIsInstance<ColorItem>().onEach {
                    it.selected = it.colorHexCode == colorItemViewState.colorHexCode
                }

                updatedItems.find { it.selected }?.let { selectedItem ->
                    viewState.positionData.j(ColorChange(selectedItem.colorHexCode))

                    viewState.viewStateData.j(state)
                }
            }

            else -> {}
        }
    }
}
