/*
 * Holds static geometry and parsing helpers for an editor. createArcPath draws a circular arc
 * whose length matches a text width, and computePathBounds samples a path to find its bounding
 * box. buildArcShape combines the two to produce a positioned curved-text path with its size and
 * offsets. The parse methods turn JSON into view items or a template size through the shared Gson
 * typeConverter, which must be assigned before either is called. findProjectType matches a
 * database name to a ProjectType.
 */
package app.analytics;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;

import com.bramerel.editor.base_model.ProjectType;
import com.bramerel.editor.base_model.TemplateProjectSize;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import com.google.gson.Gson;
import app.editor.text.CurvedTextPathData;
import app.projects.ProjectViewItemList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton with static helpers for curved-text paths and project JSON.
 */
public final class ProjectHelper {
    public static final ProjectHelper INSTANCE = new ProjectHelper();
    /**
     * Mutable and shared; while it is null both parse methods throw IllegalStateException.
     */
    public static Gson typeConverter;

    public static final Path createArcPath(float textWidth, float radius, float offsetX, float shiftX, float offsetY) {
        // Sweep in degrees such that the arc length equals textWidth, angle = 360 * w / (2πr); for
        // example w 100 and r 50 give about 114.6 degrees.
        double
                angle = 360 * textWidth / (radius * 6.283185307179586);
        Path
                path = new Path();
        // The oval is a 2r square horizontally centred on textWidth/2, moved left by offsetX and
        // right by shiftX, with its top at offsetY.
        float
                left = textWidth / 2.0F - radius - offsetX + shiftX;
        float
                top = 0.0F + offsetY;
        float
                right = textWidth / 2.0F + radius - offsetX + shiftX;
        float
                bottom = radius * 2.0F + offsetY;
        RectF
                rectF = new RectF(left, top, right, bottom);
        // The arc starts half the sweep before -90 degrees, the top of the oval, so the arc is
        // centred on the top.
        float
                startAngle = -90.0F - (float) angle / 2.0F;
        // calculate number of segments
        double
                segment = (double) 350.0F;
        // The sweep is split into 350-degree pieces so that no single arcTo call gets a full turn
        // or more; for example 800 degrees gives two pieces and a 100-degree remainder.
        int
                fullSegments = (int) (angle / segment);
        if (fullSegments > 0) {
            for (int i = 0; i < fullSegments; ++i) {
                path.arcTo(rectF, startAngle + (float) i * 350.0F, 350.0F);
            }
        }

        float
                remainder = (float) (angle % segment);
        // arcTo without forceMoveTo joins this last piece to the end of the previous one.
        path.arcTo(rectF, startAngle + (float) fullSegments * 350.0F, remainder);
        return path;
    }

    public static final void computePathBounds(RectF bounds, Path path) {
        // The maxima start at 0, so the reported box always reaches at least to 0 on each axis.
        float
                minX = 2.1474836E09F;
        float
                maxX = 0.0F;
        float
                minY = 2.1474836E09F;
        float
                maxY = 0.0F;
        ArrayList<PointF>
                points = new ArrayList<>();
        // forceClosed true measures the path as if it were closed, so the length includes the
        // segment back to the start.
        PathMeasure
                pathMeasure = new PathMeasure(path, true);
        float
                pathLength = pathMeasure.getLength();
        // Points are sampled every hundredth of the length, about 101 points in all.
        float
                step = pathLength / 100.0F;
        float[]
                coordinates = new float[2];
        for(float distance = 0.0F; distance <= pathLength; distance += step) {
            pathMeasure.getPosTan(distance, coordinates, null);
            points.add(new PointF(coordinates[0], coordinates[1]));
            // A zero-length path gives a step of 0; this break stops after the first sample
            // instead of looping forever.
            if (step <= 0.0F) break;
        }

        for (PointF next : points) {
            if (next.x < minX) minX = next.x;
            if (next.x > maxX) maxX = next.x;
            if (next.y < minY) minY = next.y;
            if (next.y > maxY) maxY = next.y;
        }

        bounds.set(minX, minY, maxX, maxY);
    }

    public static final CurvedTextPathData buildArcShape(float arcFactor, float arcAngle, float arcHeight) {
        // arcFactor 0 gives radius 1060, and each unit lowers it by 10; for example, 50 gives 560.
        float radius = 1060 - arcFactor * 1000 / 100;
        // Same sweep formula as createArcPath, with arcAngle acting as the text width.
        float sweepAngle = 360.0F * arcAngle / (float) (radius * 6.283185307179586);
        float
                curveRadius = 2.0F * arcHeight / 3.0F;
        // Below 180 degrees, left is sin(sweep/2) times curveRadius; for example, 60 degrees gives
        // half of curveRadius. From 180 degrees up, left is curveRadius itself.
        float left = sweepAngle < 180.0F ? (float) (Math.sin(Math.toRadians(sweepAngle / 2.0F))
                * curveRadius) : curveRadius;
        // right is 0 below 180 degrees. From 180 to 360 it uses the sweep beyond 180, so 240 gives
        // sin(30°) times curveRadius; above 360 it is curveRadius.
        float right = sweepAngle < 180.0F ? 0.0F : (180.0D <= (double) sweepAngle && (double) sweepAngle <= 360.0D ? (float) (Math.sin(Math.toRadians(sweepAngle % 180 / 2))
                * curveRadius) : curveRadius);
        // The first pass only measures the unshifted arc to learn where its left edge falls.
        Path
                initialPath = createArcPath(arcAngle, radius, 0.0F, 0.0F, 0.0F);
        RectF
                initialBounds = new RectF();
        computePathBounds(initialBounds, initialPath);
        // The second pass cancels that left edge, shifts right by left and moves down by
        // curveRadius.
        Path
                path = createArcPath(arcAngle, radius, initialBounds.left, left, curveRadius);
        RectF
                bounds = new RectF();
        computePathBounds(bounds, path);
        // The returned bounds keep only the width and height, anchored at the origin.
        return new CurvedTextPathData(path, new RectF(0.0F, 0.0F, bounds.width(), bounds.height()), left, curveRadius, left, right);
    }

    public static final List parseViewItems(String projectViewItemJsonString) {
        Intrinsics.checkNotNullParameter(projectViewItemJsonString, "projectViewItemJsonString");
        Gson converter = ProjectHelper.typeConverter;
        if (converter != null) {
            List result = (List) converter.fromJson(projectViewItemJsonString, new ProjectViewItemList().getType());
            // A null result, which Gson gives for empty input, is reported with the same message
            // as a missing converter.
            if (result != null) {
                return result;
            }
        }
        throw new IllegalStateException("initialize your type converter");
    }

    public static final TemplateProjectSize parseTemplateSize(String templateSizeJsonString) {
        TemplateProjectSize size;
        Intrinsics.checkNotNullParameter(templateSizeJsonString, "templateSizeJsonString");
        Gson converter = ProjectHelper.typeConverter;
        if (converter != null) {
            size = converter.fromJson(templateSizeJsonString, TemplateProjectSize.class);
        } else {
            size = null;
        }
        if (size == null)
            throw new IllegalStateException("initialize your type converter");
        return size;
    }

    public static final ProjectType findProjectType(String projectType) {
        Intrinsics.checkNotNullParameter(projectType, "projectType");
        // Constants are scanned in declaration order and the first whose database name equals the
        // argument wins.
        for (ProjectType item : ProjectType.values()) {
            if (Intrinsics.areEqual(item.getDatabaseName(), projectType)) {
                return item;
            }
        }

        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }
}
