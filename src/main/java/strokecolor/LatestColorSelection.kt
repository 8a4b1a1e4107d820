package strokecolor

/** The shape stroke colour chosen last: cleared, or a hex code that goes to the history on close. */
sealed class LatestColorSelection {
    object Clear : LatestColorSelection()

    data class LatestColorHex(val colorHex: String) : LatestColorSelection() {
        val hexCode: String get() = colorHex
    }
}

