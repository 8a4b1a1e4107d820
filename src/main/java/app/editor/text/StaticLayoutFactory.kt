package app.editor.text

import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

object StaticLayoutFactory {

    fun createLayout(
        layoutKey: String,
        text: CharSequence,
        textPaint: TextPaint,
        width: Int,
        alignment: Layout.Alignment,
        textSpacing: Float
    ): StaticLayout {
        // A cached layout is returned as is and draws with its own paint, so it is kept per paint
        // and the key must change whenever text, width, alignment or spacing changes.
        var staticLayout: StaticLayout? = LayoutCache.layoutCache.get(layoutKey to textPaint) as StaticLayout?
        if (staticLayout == null) {
            staticLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The line spacing multiplier is 0.3 plus 0.02 per spacing unit, so a spacing of
                // 35 gives 1.0.
                StaticLayout.Builder.obtain(text, 0, text.length, textPaint, width)
                    .setAlignment(alignment)
                    .setLineSpacing(0F, 0.3F + 2 * textSpacing / 100F)
                    .setIncludePad(false)
                    .build()
            } else {
                // The older constructor takes the multiplier before the added spacing, matching
                // the builder call above.
                StaticLayout(
                    text,
                    0,
                    text.length,
                    textPaint,
                    width,
                    alignment,
                    0.3F + 2 * textSpacing / 100F,
                    0F,
                    false
                )
            }
            LayoutCache.layoutCache.put(layoutKey to textPaint, staticLayout)
        }

        return staticLayout
    }
}
