/*
 * Loads a font's typeface and copies each load state it reports into that font's row in the view
 * model's state. Each collected state rebuilds the whole state while holding a lock on the view
 * model. If the loading font is also the currently selected font, the updated row is published as
 * an event as well. The class wraps this as a suspend function object, and the scope it receives
 * is unused.
 */
package app.font.picker

import kotlinx.coroutines.CoroutineScope
import app.fonts2.FontLoadState
import app.fonts2.FontTypefaceDataSourceFactory
import com.bramerel.editor.feature_fonts.FontControllerViewModel

suspend fun FontControllerViewModel.selectAndDownloadFontItem(fontItem: FontItemViewState) {
    val fontItemEntity = fontItem.fontItemEntity
    val fontDownloadFlow = (fontRepository.settings.typefaceDataSourceFactory as FontTypefaceDataSourceFactory)
        .loadFont(fontItemEntity)
    fontDownloadFlow.collect { fontDownloadState: FontLoadState? ->
        synchronized(this) {
            val currentState = currentState()
            val newState = currentState.copy(
                fontItemViewStateList = currentState.fontItemViewStateList.map {
                    // Rows are matched by font id rather than by object, so the row is found even
                    // if the list was rebuilt after this item was passed in.
                    if (fontItem.fontItemEntity.fontId == it.fontItemEntity.fontId) {
                        FontItemViewState(
                            fontItemEntity = it.fontItemEntity,
                            fontLoadResult = fontDownloadState,
                            isSelected = it.isSelected,
                            isUserSubscribed = it.isUserSubscribed,
                        )
                    } else {
                        it.copy()
                    }
                }, isUserSubscribed = currentState.isUserSubscribed
            )
            mutableState.value = newState
            val selectedFontId: String? = selectedFont?.fontItemEntity?.fontId
            // Only the selected font triggers an event. Loading any other font just updates its
            // row in the list.
            if (selectedFontId == fontItem.fontItemEntity.fontId) {
                val selectedFontItemViewState: FontItemViewState? =
                    newState.fontItemViewStateList.firstOrNull { it.fontItemEntity.fontId == selectedFontId }
                if (selectedFontItemViewState != null) {
                    mutableEvents.value = FontItemHolder(selectedFontItemViewState)
                }
            }
        }
    }
}

/**
 * Loads the chosen font, publishing its load states to the font panel.
 */
class SelectAndDownloadFontCoroutine(
    private val viewModel: FontControllerViewModel,
    private val fontItemViewState: FontItemViewState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.selectAndDownloadFontItem(fontItemViewState)
}
