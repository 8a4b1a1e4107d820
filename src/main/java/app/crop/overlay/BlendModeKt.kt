/*
 * Maps the editor's BlendMode values onto Android Porter-Duff transfer modes on a Paint, so layers
 * drawn with that paint blend with what is already on the canvas.
 */
package app.crop.overlay

import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import com.bramerel.editor.base_model.BlendMode

fun Paint.applyBlendMode(blendMode: BlendMode) {
    xfermode = when (blendMode) {
        // A null xfermode restores ordinary source-over drawing.
        BlendMode.NORMAL -> null
        BlendMode.LIGHTEN -> PorterDuffXfermode(PorterDuff.Mode.LIGHTEN)
        BlendMode.OVERLAY -> PorterDuffXfermode(PorterDuff.Mode.OVERLAY)
        BlendMode.SCREEN -> PorterDuffXfermode(PorterDuff.Mode.SCREEN)
        BlendMode.DARKEN -> PorterDuffXfermode(PorterDuff.Mode.DARKEN)
        BlendMode.ADD -> PorterDuffXfermode(PorterDuff.Mode.ADD)
        BlendMode.MULTIPLY -> PorterDuffXfermode(PorterDuff.Mode.MULTIPLY)
    }
}
