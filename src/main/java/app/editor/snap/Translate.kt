/*
 * Per-axis move returned by SnapCalculator.computeSnap for the drag.
 */
package app.editor.snap

data class Translate(val moveX: Float, val moveY: Float)
