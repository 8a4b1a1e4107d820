package app.runtime;

import android.graphics.Path;

import com.bramerel.editor.base_model.ShapeType;

import app.prefs.SharedPreferencesStore;
import shapes.CirclePathFactory;
import shapes.RectanglePathFactory;
import shapes.ShapePathFactory;
import shapes.TrianglePathFactory;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The delegate field holds a different type depending on the constructor: a list of path
 * factories or a SharedPreferencesStore. Each method casts it to the one type it needs.
 */
public final class ShapePathRouter {

    public final Object delegate;

    public ShapePathRouter(Object delegate) {
        this.delegate = delegate;
    }

    /**
     * This only works on an instance built with the int constructor, because the delegate is cast
     * to ArrayList. The first factory in list order whose supports() accepts the shape is used.
     * The result is never null.
     */
    public Path buildPath(ShapeType shapeType, float f, float f2) {
        Intrinsics.checkNotNullParameter(shapeType, "shapeType");
        ArrayList arrayList = (ArrayList) delegate;
        ShapePathFactory shapePathFactory = null;
        Iterator it = arrayList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((ShapePathFactory) next).supports(shapeType)) {
                shapePathFactory = (ShapePathFactory) next;
                break;
            }
        }
        ShapePathFactory shapePathFactory2 = shapePathFactory;
        // An empty path is returned when no factory handles the shape
        if (shapePathFactory2 == null) {
            return new Path();
        }
        Path createPath = shapePathFactory2.createPath(shapeType, f, f2);
        // A factory returning null also yields an empty Path, so callers can draw the result
        // without a null check.
        return createPath == null ? new Path() : createPath;
    }

    // Type 4 holds the built-in shape factories; any other type starts empty
    public ShapePathRouter(int i) {
        if (i != 4) {
            this.delegate = new ArrayList();
            return;
        }
        ArrayList arrayList = new ArrayList();
        // List order sets priority, because buildPath stops at the first factory that accepts the
        // shape.
        arrayList.add(new CirclePathFactory());
        arrayList.add(new RectanglePathFactory());
        arrayList.add(new TrianglePathFactory());
        this.delegate = arrayList;
    }

    public ShapePathRouter(SharedPreferencesStore fetchedTimePreferencesManager) {
        Intrinsics.checkNotNullParameter(fetchedTimePreferencesManager, "fetchedTimePreferencesManager");
        this.delegate = fetchedTimePreferencesManager;
    }
}
