/*
 * Rounds a holder's preview image into a circle once it has been laid out, using half the measured
 * width as the corner size.
 */
package app.template.highlight

import android.view.View
import com.google.android.material.imageview.ShapeableImageView

class HighlightLayoutListener(private val holder: HighlightAdapter.HighlightViewHolder) :
    View.OnLayoutChangeListener {

  override fun onLayoutChange(
      view: View,
      left: Int,
      top: Int,
      right: Int,
      bottom: Int,
      oldLeft: Int,
      oldTop: Int,
      oldRight: Int,
      oldBottom: Int
  ) {
    // Removing itself first makes this run once per added listener, not on every later layout.
    view.removeOnLayoutChangeListener(this)
    val imageView: ShapeableImageView = holder.binding.previewImage
    val newShape = imageView.shapeAppearanceModel.toBuilder()
    newShape.setAllCornerSizes(view.measuredWidth / 2f)
    imageView.shapeAppearanceModel = newShape.build()
  }
}
