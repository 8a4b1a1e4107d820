/*
 * Frame layout that passes its height spec as both dimensions, so its size is square and set by
 * its height.
 */
package com.bramerel.editor.base_util.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class HeightBasedSquareLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec is never used.
        super.onMeasure(heightMeasureSpec, heightMeasureSpec)
    }
}
