package app.editor.snap

/**
 * Pair of per-axis snap edges, both defaulting to NONE.
 */
data class SnappedEdgesData(
    val verticalSnappedEdge: SnapEdge = SnapEdge.NONE,
    val horizontalSnappedEdge: SnapEdge = SnapEdge.NONE,
)
