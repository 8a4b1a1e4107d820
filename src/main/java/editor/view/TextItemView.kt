/*
 * Shows a one-line preview of a text item. Each setItemViewData call replaces any previous child
 * with a new text view that is styled from the item's typeface and color, ellipsized at the end
 * and vertically centred.
 */
package editor.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView

import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.R

class TextItemView(context: Context) : RelativeLayout(context, null, 0) {

    init {
        gravity = CENTER_VERTICAL
    }

    fun setItemViewData(textItemData: EditorViewItemData.EditorViewTextItemData) {
        // Removing the old child first keeps at most one text view inside this layout.
        removeAllViews()
        val textView = AppCompatTextView(this.context, null)
        textView.typeface = textItemData.typeFace
        // parseColor throws for a color string it cannot parse.
        textView.setTextColor(Color.parseColor(textItemData.textColorHexCode))
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.setSingleLine(true)
        // getDimension returns pixels, so the size is applied with the pixel unit to avoid scaling
        // it twice.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.resources.getDimension(R.dimen.layer_preview_item_text_size))
        textView.text =
            textItemData.text
                .replace("\n", "")
                .replace("\r", "")
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        // -1 is RelativeLayout.TRUE, which turns the rule on.
        params.addRule(CENTER_VERTICAL, -1)
        textView.layoutParams = params
        addView(textView)
    }

}
