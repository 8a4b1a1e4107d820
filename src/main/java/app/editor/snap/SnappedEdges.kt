package app.editor.snap

/** The item drawers' name for the snapped edges the SnapCalculator reports. */
typealias SnappedEdges = SnappedEdgesData
