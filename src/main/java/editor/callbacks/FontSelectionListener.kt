/*
 * Connects the font controller view to two view models: item edits go to editorViewModel, and font
 * browsing and downloading go to fontViewModel. Dismissal and item commits put the item back into
 * CroppingState. Choosing a font checks the pro flag and marks the choice in the list state. It
 * then either emits the loaded font or starts a download job kept in fontJobs.
 */
package editor.callbacks

import androidx.lifecycle.viewModelScope
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.feature_fonts.FontControllerView
import com.bramerel.editor.evtenex.ui.main.editor.EditorFragment
import app.fonts2.FontLoadState
import app.font.picker.FontControllerEvent
import app.font.picker.FontItemHolder
import app.font.picker.FontItemViewState
import app.font.picker.OnFontMenuSelectedCoroutine
import app.font.picker.SelectAndDownloadFontCoroutine
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode as CropState
import kotlinx.coroutines.launch

class FontSelectionListener(private val editorFragment: EditorFragment) : FontControllerView.FontListener {
    override fun onDismiss() {
        with(editorFragment) {
            editorViewModel.findEditingItem()?.let { editorViewItem->
                editorViewModel.setItemEditingMode(editorViewItem.id, CropState.CroppingState)
            }
        }
    }

    override fun onItemSelected(item: EditorViewItemData) {
        with(editorFragment.editorViewModel) {
            replaceItemInEditorData(item)
            this.setItemEditingMode(item.id, CropState.CroppingState)
        }
    }

    override fun onTextItemEdit(data: EditorViewItemData.EditorViewTextItemData) {
        with(editorFragment) {
            // Launches OnFontMenuSelectedCoroutine in fontViewModel's scope with the text item's
            // current font id.
            fontViewModel.viewModelScope.launch(
                block = OnFontMenuSelectedCoroutine(fontViewModel, fontId = data.textFontItemId)
            )
        }
    }

    override fun onFontSelected(item: FontItemViewState) {
        with(editorFragment.fontViewModel) {
            // A pro font for an unsubscribed user only emits FontSelected on mutableStatus and
            // returns, leaving selectedFont and the list untouched.
            if(item.fontItemEntity.isPro && !item.isUserSubscribed) {
                mutableStatus.value = FontControllerEvent.FontSelected(fontId = item.fontItemEntity.fontId)
                return
            }

            selectedFont = item

            val controllerState = this.currentState()

            // Selection is matched by fontId, so exactly the entries sharing the chosen id get
            // isSelected true and all others get false.
            mutableState.value = controllerState.copy(fontItemViewStateList = controllerState.fontItemViewStateList.map { itemViewState->
                itemViewState.copy(isSelected = item.fontItemEntity.fontId == itemViewState.fontItemEntity.fontId)
            })

            when(item.fontLoadResult) {
                is FontLoadState.Loading, is FontLoadState.Started -> {
                    //ignore font is already downloading
                }
                is FontLoadState.Success -> {
                    mutableEvents.value = FontItemHolder(fontItemViewState = item)
                }
                else -> {
                    // a running download of the same font is replaced
                    val key = item.fontItemEntity.fontUri
                    // Jobs are keyed by fontUri, not fontId. An existing job for that URI is
                    // cancelled and then overwritten by the new launch.
                    if(fontJobs.containsKey(key)) {
                        fontJobs[key]?.cancel()
                    }
                    fontJobs[key] = viewModelScope.launch(
                        block = SelectAndDownloadFontCoroutine(viewModel = this, fontItemViewState = item)
                    )
                }
            }
        }
    }
}
