/*
 * Rotation in degrees that RotationSnapper.snapRotation returns for applying.
 */
package app.editor.snap

data class Rotate(val rotate: Float)
