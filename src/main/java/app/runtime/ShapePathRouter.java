package app.runtime;

import android.graphics.Path;
import android.os.Bundle;
import android.text.TextUtils;

import com.bramerel.editor.base_model.ShapeType;

import app.prefs.SharedPreferencesStore;
import shapes.CirclePathFactory;
import shapes.RectanglePathFactory;
import shapes.ShapePathFactory;
import shapes.TrianglePathFactory;

import app.analytics.b4_2;
import app.analytics.m5_2;
import app.analytics.m7_2;

import k7.e_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

/**
 * The delegate field holds a different type depending on the constructor: a list of path
 * factories, an m5_2, or a SharedPreferencesStore. Each method casts it to the one type it needs.
 */
public final class ShapePathRouter implements m7_2 {

    public final Object delegate;

    public ShapePathRouter(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void a(String str, Bundle bundle) {
        if (TextUtils.isEmpty(str)) {
            ((m5_2) delegate).o("auto", "_err", bundle);
        } else {
            Objects.requireNonNull((m5_2) delegate);
            b4_2.k();
            throw null;
        }
    }

    /**
     * This only works on an instance built with the int constructor, because the delegate is cast
     * to ArrayList. The first factory in list order whose supports() accepts the shape is used.
     * The result is never null.
     */
    public Path buildPath(ShapeType shapeType, float f, float f2) {
        e_2.h(shapeType, "shapeType");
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
        e_2.h(fetchedTimePreferencesManager, "fetchedTimePreferencesManager");
        this.delegate = fetchedTimePreferencesManager;
    }
}
