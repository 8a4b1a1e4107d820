/*
 * Builds a matrix that scales by (f, f2) and then translates by (f3, f4). For example, with scale
 * 2 and shift 10, x=5 maps to 5*2+10=20.
 */
package app.runtime;

import android.graphics.Matrix;

public final class MatrixUtils {

    public static Matrix createTransformMatrix(float f, float f2, float f3, float f4) {
        Matrix matrix = new Matrix();
        matrix.setScale(f, f2);
        matrix.postTranslate(f3, f4);
        return matrix;
    }
}
