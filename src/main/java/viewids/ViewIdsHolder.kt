package viewids

/**
 * A screen that draws its own status bar; EditorFragment implements it with nothing to draw.
 */
interface ViewIdsHolder {
    fun renderStatusBar()
}
