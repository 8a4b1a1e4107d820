/*
 * Reads an Android Matrix into one shared nine-float buffer and derives a copy, the rotation
 * angle, the axis scales and the translation from it. The object offers the same calls as Java
 * static methods. Two unrelated helpers test HTTP methods and shift indexes.
 */
package graphics.geometry

import android.graphics.Matrix
import kotlin.math.atan2
import kotlin.math.sqrt

/**
 * Each function fills this buffer with getValues just before reading it, so no value carries over
 * between calls.
 */
private val values = FloatArray(9)

fun Matrix.copyMatrix(): Matrix {
    getValues(values)
    return Matrix().apply { setValues(values) }
}

@Synchronized
fun Matrix.getRotationDegrees(): Float {
    // Takes atan2 of MSKEW_X over MSCALE_X: MSKEW_X 1 and MSCALE_X 0 give 90 degrees, and the
    // identity matrix gives 0.
    getValues(values)
    val dx = values[Matrix.MSKEW_X]
    val dy = values[Matrix.MSCALE_X]
    // radians to degrees
    return (atan2(dx.toDouble(), dy.toDouble()) * 57.29577951308232).toFloat()
}

fun Matrix.getScaleX(): Float {
    getValues(values)
    val scaleX = values[Matrix.MSCALE_X]
    val skewY = values[Matrix.MSKEW_Y].toDouble()
    // Takes the length of the first column, so rotation cancels out: scale 0.6 and skew 0.8 give
    // 1.
    return sqrt(skewY * skewY + scaleX * scaleX).toFloat()
}

fun Matrix.getScaleXFromSkew(): Float {
    getValues(values)
    val scaleX = values[Matrix.MSCALE_X]
    val skewY = values[Matrix.MSKEW_Y].toDouble()
    return sqrt(skewY * skewY + scaleX * scaleX).toFloat()
}

fun Matrix.getScaleY(): Float {
    getValues(values)
    val scaleY = values[Matrix.MSCALE_Y]
    val skewX = values[Matrix.MSKEW_X].toDouble()
    // Works like getScaleX but on the second column, MSKEW_X and MSCALE_Y.
    return sqrt(skewX * skewX + scaleY * scaleY).toFloat()
}

fun Matrix.getTranslateX(): Float {
    getValues(values)
    return values[Matrix.MTRANS_X]
}

fun Matrix.getTranslateY(): Float {
    getValues(values)
    return values[Matrix.MTRANS_Y]
}

/** True for every HTTP method except GET and HEAD. */
fun permitsRequestBody(method: String): Boolean = method != "GET" && method != "HEAD"

/** Maps 0..4 to 1..5; any other value maps to 0. */
fun toOneBasedIndex(index: Int): Int = when (index) {
    0 -> 1
    1 -> 2
    2 -> 3
    3 -> 4
    4 -> 5
    else -> 0
}

/**
 * The functions above for callers that pass the matrix as an argument.
 */
object MatrixUtils {
    /**
     * JvmStatic lets Java callers skip INSTANCE.
     */
    @JvmStatic
    fun copyMatrix(matrix: Matrix): Matrix = matrix.copyMatrix()

    @JvmStatic
    fun getRotationDegrees(matrix: Matrix): Float = matrix.getRotationDegrees()

    @JvmStatic
    fun getScaleX(matrix: Matrix): Float = matrix.getScaleX()

    @JvmStatic
    fun scaleX(matrix: Matrix): Float = matrix.getScaleX()

    @JvmStatic
    fun getScaleXFromSkew(matrix: Matrix): Float = matrix.getScaleXFromSkew()

    @JvmStatic
    fun getScaleY(matrix: Matrix): Float = matrix.getScaleY()

    @JvmStatic
    fun scaleY(matrix: Matrix): Float = matrix.getScaleY()

    @JvmStatic
    fun getTranslateX(matrix: Matrix): Float = matrix.getTranslateX()

    @JvmStatic
    fun getTranslateY(matrix: Matrix): Float = matrix.getTranslateY()
}
