/*
 * Marks the row whose font id matches as selected in the view model's state. The class wraps that
 * update as a suspend function object and ignores the coroutine scope it is given.
 */
package app.font.picker

import kotlinx.coroutines.CoroutineScope
import com.bramerel.editor.feature_fonts.FontControllerViewModel

suspend fun FontControllerViewModel.onFontMenuSelected(fontId: String) {
    val currentState = currentState()
    mutableState.value = currentState.copy(
        fontItemViewStateList = currentState.fontItemViewStateList.map {
            // Every row is rebuilt, so a row selected earlier is cleared. If no row has the id, no
            // row ends up selected.
            it.copy(isSelected = it.fontItemEntity.fontId == fontId)
        },
        isUserSubscribed = currentState.isUserSubscribed,
    )
}

/**
 * Marks the text's font selected in the font panel.
 */
class OnFontMenuSelectedCoroutine(
    private val viewModel: FontControllerViewModel,
    private val fontId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.onFontMenuSelected(fontId)
}
