/*
 * Maps layout ids and tags to data-binding classes, merged with the library's base-adapter mapper.
 * Both lookup tables start empty, so until entries are added every layout id resolves to no
 * binding and every tag to layout 0.
 */
package com.bramerel.editor.base_util;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public static final SparseIntArray viewIds = new SparseIntArray(0);

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so any layout id not registered in
        // viewIds yields null here.
        if (viewIds.get(layoutId) <= 0) {
            return null;
        }
        // A registered layout whose view has no tag throws; one with a tag falls through and still
        // returns null.
        if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer num;
        // The lookup runs only for a non-null tag, and an unknown tag gives the same 0 as a null
        // one.
        if (tag == null || (num = LayoutIdLookup.keys.get(tag)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> list = new ArrayList<>(1);
        // Adds the library's base-adapter mapper so MergedDataBinderMapper also asks it for
        // bindings.
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views.length == 0 || viewIds.get(layoutId) <= 0) {
            return null;
        }
        // Only the first view's tag is checked: tagged gives null, untagged throws.
        if (views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    public static final class LayoutIdLookup {
        public static final HashMap<String, Integer> keys;

        static {
            keys = new HashMap<>(0);
        }
    }
}
