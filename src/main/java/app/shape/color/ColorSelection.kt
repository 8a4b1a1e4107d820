/*
 * Either no fill color, or one chosen color held as hex text.
 */
package app.shape.color

sealed class ColorSelection {
  object NoColor : ColorSelection()
  class SelectedColor(val selectedColorHex: String) : ColorSelection()
}
