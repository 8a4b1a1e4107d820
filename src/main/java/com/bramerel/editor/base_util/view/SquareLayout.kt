/*
 * Frame layout that passes its width spec as both dimensions, so its size is square and set by its
 * width.
 */
package com.bramerel.editor.base_util.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class SquareLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height spec is never used.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
