package strokeui

/** The colour picked for a stroke: none yet, or the chosen colour. */
sealed class ColorPickerUiState {
    object None : ColorPickerUiState()

    data class Selected(val color: String) : ColorPickerUiState() {
        val hexCode: String get() = color
    }
}

/** The stroke width chosen in the panel: none yet, or the new width. */
sealed class StrokeWidthUiState {
    object None : StrokeWidthUiState()

    data class Changed(val width: Float) : StrokeWidthUiState()
}
