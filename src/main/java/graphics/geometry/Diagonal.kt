package graphics.geometry

import android.graphics.RectF

/** The rect's diagonal as a property, for callers that read it so. */
val RectF.diagonal: Float
    get() = getDiagonal()
