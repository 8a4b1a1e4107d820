/*
 * Maps the single layout fragment_template_creator to its binding class, ActionSheetBindingImpl,
 * after checking the view's tag. layoutIds gives that layout the local number 1, and
 * LayoutTagLookup maps its tag back to the resource id. getDataBinder reads the first table and
 * getLayoutId the second. Layouts this mapper does not know are left to the mappers listed by
 * collectDependencies.
 */
package com.bramerel.editor.feature_template_creator;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;

import app.evtenex.databinding.ActionSheetBindingImpl;

import com.bramerel.editor.evtenex.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    public static final class LayoutTagLookup {
        public static final HashMap<String, Integer> layoutTags = new HashMap<>(1);

        static {
            layoutTags.put("layout/fragment_template_creator_0", Integer.valueOf(R.layout.fragment_template_creator));
        }
    }

    static {
        layoutIds.put(R.layout.fragment_template_creator, 1);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.bramerel.editor.base_util.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Any layout id other than R.layout.fragment_template_creator reads 0 from layoutIds and
        // returns null at the end without touching the view.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag != null) {
                if (localizedLayoutId == 1) {
                    if ("layout/fragment_template_creator_0".equals(tag)) {
                        return new ActionSheetBindingImpl(bindingComponent, view);
                    }
                    // Reached when the view carries a tag other than
                    // "layout/fragment_template_creator_0"; the exception message is built from
                    // the received tag.
                    throw new IllegalArgumentException(d_2.a("The tag for fragment_template_creator is invalid. Received: ", tag));
                }
            } else {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // An empty array or a foreign layout id returns null before view[0] is read, so no index
        // error can occur.
        if (view.length == 0 || layoutIds.get(layoutId) <= 0) {
            return null;
        }
        if (view[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Returns null whatever id is passed.
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // For "layout/fragment_template_creator_0" this returns
        // R.layout.fragment_template_creator; any other string returns 0.
        Integer tmpVal = LayoutTagLookup.layoutTags.get(tag);
        if (tmpVal == null) {
            return 0;
        }
        return tmpVal.intValue();
    }
}
