/*
 * Links the data-binding tags of the two adjust-controller layouts to their binding classes.
 * layoutIds turns a layout resource id into local index 1 or 2. getDataBinder checks the root
 * view's tag against that layout's expected string and builds AdjustItemsBinding or
 * AdjustSeekBarBinding. getLayoutId resolves a tag string back to its resource id through
 * LayoutIdMap.
 */
package com.bramerel.editor.feature_adjust;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;

import com.bramerel.editor.evtenex.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding3.AdjustItemsBinding;
import app.databinding3.AdjustSeekBarBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        // Index 1 is view_adjust_controller and index 2 is view_adjust_controller_item; an unknown
        // id reads back as 0, which getDataBinder treats as not handled.
        layoutIds.put(R.layout.view_adjust_controller, 1);
        layoutIds.put(R.layout.view_adjust_controller_item, 2);
    }

    public static final class LayoutIdMap {
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(2);

        static {
            tagToLayoutId.put("layout/view_adjust_controller_0", R.layout.view_adjust_controller);
            tagToLayoutId.put("layout/view_adjust_controller_item_0", R.layout.view_adjust_controller_item);
        }
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.bramerel.editor.base_util.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // A handled layout whose view has no tag throws instead of returning null.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        } else if (localizedLayoutId == 1) {
            // For example, a view from view_adjust_controller must carry the tag
            // layout/view_adjust_controller_0 to get an AdjustItemsBinding; any other tag throws
            // IllegalArgumentException that includes the received tag.
            if ("layout/view_adjust_controller_0".equals(tag)) {
                return new AdjustItemsBinding(component, view);
            }
            throw new IllegalArgumentException(d_2.a("The tag for view_adjust_controller is invalid. Received: ",
                    tag));
        } else if (localizedLayoutId != 2) {
            return null;
        } else {
            if ("layout/view_adjust_controller_item_0".equals(tag)) {
                return new AdjustSeekBarBinding(component, view);
            }
            throw new IllegalArgumentException(d_2.a("The tag for view_adjust_controller_item is invalid. Received: ",
                    tag));
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The array form never builds a binding: it throws only when the array is non-empty, the
        // layout is handled and the first view has no tag, and otherwise returns null.
        if (views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // No BR ids are mapped here, so every id gives null.
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer tmpVal;
        // A null tag, or one not in LayoutIdMap, gives 0.
        if (tag == null || (tmpVal = LayoutIdMap.tagToLayoutId.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }
}
