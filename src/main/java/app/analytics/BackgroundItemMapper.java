/*
 * Rebuilds a background item so that its model holds the scale and offsets of an image matrix,
 * measured relative to the view's base matrix. Each offset is passed through a snapping helper.
 * Only the two image kinds of background model can be mapped. The item's id, opacity and lock
 * state carry over unchanged.
 */
package app.analytics;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.bramerel.editor.base_model.EditorViewBackgroundModel;
import com.bramerel.editor.base_model.EditorViewItemData;

import app.editor.HorizontalSnap;
import app.editor.HorizontalSnapper;
import graphics.geometry.MatrixUtils;
import editorcanvas.ViewTransform;
import kotlin.jvm.internal.Intrinsics;

public final class BackgroundItemMapper {
    public static final BackgroundItemMapper instance = new BackgroundItemMapper();

    public static final EditorViewItemData.EditorViewBackgroundItemData mapBackground(ViewTransform viewTransform, EditorViewItemData.EditorViewBackgroundItemData editorViewBackgroundItemData, Matrix matrix) {
        Intrinsics.checkNotNullParameter(viewTransform, "commonPropertyHolder");
        Intrinsics.checkNotNullParameter(editorViewBackgroundItemData, "currentData");
        Intrinsics.checkNotNullParameter(matrix, "imageMatrix");
        EditorViewBackgroundModel backgroundModel;
        Matrix baseMatrix = viewTransform.matrix;
        RectF rectF = viewTransform.getContentRect();
        // Content size in view units: the content rect scaled by the base matrix, with width using
        // the skew-aware X scale and height using the plain Y scale. Each size goes to the
        // snapping call for its axis.
        float widthF = rectF.width() * MatrixUtils.getScaleXFromSkew(baseMatrix);
        float heightF = rectF.height() * MatrixUtils.getScaleY(baseMatrix);
        // Values are made relative to the base matrix. An image X scale of 3 over a base scale of
        // 1.5 stores 1.5, and an image translate X of 120 over a base of 20 stores 100. Only the X
        // scale is kept; the image's Y scale is not read.
        float scaleX = MatrixUtils.getScaleX(matrix) / MatrixUtils.getScaleX(baseMatrix);
        float translateX = MatrixUtils.getTranslateX(matrix) - MatrixUtils.getTranslateX(baseMatrix);
        float translateY = MatrixUtils.getTranslateY(matrix) - MatrixUtils.getTranslateY(baseMatrix);
        // The X offset goes through HorizontalSnapper and the Y offset through HorizontalSnap,
        // each with the content rect and the scaled size for its axis.
        float snappedX = HorizontalSnapper.snapOffset(rectF, translateX, widthF);
        float snappedY = HorizontalSnap.snapOffset(rectF, translateY, heightF);
        EditorViewBackgroundModel model = editorViewBackgroundItemData.getEditorViewBackgroundModel();
        if (model instanceof EditorViewBackgroundModel.MediaImage image) {
            backgroundModel = new EditorViewBackgroundModel.MediaImage(image.getBackgroundMediaImageId(), image.getBackgroundMediaImagePathUri(), image.getBackgroundMediaImageBitmap(), image.getFilterModel(), image.getAdjustModelList(), image.getFilteredBitmap(), scaleX, snappedX, snappedY);
        } else {
            // Any model that is neither MediaImage nor Image, including null, ends here with an
            // IllegalStateException.
            if (!(model instanceof EditorViewBackgroundModel.Image image2)) {
                throw new IllegalStateException("Can not map this type of background " + model);
            }
            backgroundModel = new EditorViewBackgroundModel.Image(image2.getBackgroundImageId(), image2.getBackgroundImageUrl(), image2.getBackgroundImagePathUri(), image2.getBackgroundImageBitmap(), image2.getFilterModel(), image2.getAdjustModelList(), image2.getFilteredBitmap(), scaleX, snappedX, snappedY);
        }

        // A new item is returned and the input data is left as it was.
        return new EditorViewItemData.EditorViewBackgroundItemData(editorViewBackgroundItemData.getId(), editorViewBackgroundItemData.getOpacity(), editorViewBackgroundItemData.getLocked(), backgroundModel);
    }
}
