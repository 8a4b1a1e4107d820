package shadowtabs

import android.text.Editable
import android.text.TextWatcher
import android.widget.SeekBar
import androidutils.hideKeyboard
import androidx.recyclerview.widget.GridLayoutManager
import app.touch.NoOpSeekBarListener
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textshadow.tabviews.TextShadowControllerColorView
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textshadow.tabviews.TextShadowControllerPositionView
import textcolor.ColorItemType
import textcolor.TextColorItem

// Listeners of the text shadow panel's two tabs: the four position bars and the colour list.

/** The direction bar: the shadow's horizontal offset, on user drags only. */
class PositionXListener(private val view: TextShadowControllerPositionView) : NoOpSeekBarListener() {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) view.shadowControllerPositionViewListener?.onPositionXChanged(progress.toFloat())
    }
}

/** The offset bar: the shadow's vertical offset, on user drags only. */
class PositionYListener(private val view: TextShadowControllerPositionView) : NoOpSeekBarListener() {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) view.shadowControllerPositionViewListener?.onPositionYChanged(progress.toFloat())
    }
}

/** The blur bar, on user drags only. */
class BlurListener(private val view: TextShadowControllerPositionView) : NoOpSeekBarListener() {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) view.shadowControllerPositionViewListener?.onBlurChanged(progress.toFloat())
    }
}

/** The transparency bar, on user drags only. */
class OpacityListener(private val view: TextShadowControllerPositionView) : NoOpSeekBarListener() {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) view.shadowControllerPositionViewListener?.onOpacityChanged(progress.toFloat())
    }
}

/** A tapped shadow colour: hides the search keyboard and hands the colour on. */
class ColorClickAdapter(private val view: TextShadowControllerColorView) : (TextColorItem.ColorItem) -> Unit {
    override fun invoke(colorItem: TextColorItem.ColorItem) {
        view.binding.editTextSearchColor.hideKeyboard()
        view.textColorItemSelectedListener?.invoke(colorItem)
    }
}

/** A group title spans the row of seven; a colour takes one cell. */
class ColorSpanSizeLookup(private val view: TextShadowControllerColorView) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int =
        if (view.adapter.getItemViewType(position) == ColorItemType.HEADER.typeId) 7 else 1
}

/** Sends the shadow colour search text after every edit. */
class SearchTextWatcher(private val view: TextShadowControllerColorView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        view.textShadowColorQueryChanged?.invoke(s?.toString() ?: "")
    }
}
