package app.font.picker

import com.bramerel.editor.feature_fonts.FontControllerViewModel

suspend fun FontControllerViewModel.onFontMenuSelected(fontId: String) {
    val currentState = currentState()
    // Only the item whose fontId matches is marked selected, so an unknown id clears every
    // selection.
    mutableState.value = currentState.copy(
        fontItemViewStateList = currentState.fontItemViewStateList.map {
            it.copy(isSelected = it.fontItemEntity.fontId == fontId)
        },
        isUserSubscribed = currentState.isUserSubscribed,
    )
}
