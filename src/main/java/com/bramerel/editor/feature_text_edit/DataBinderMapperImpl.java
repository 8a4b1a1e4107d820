/*
 * Gives the text-edit feature's single layout, fragment_text_edit, its FragmentTextEditBinding.
 * layoutIds marks that layout as local number 1 for getDataBinder, which then requires the root
 * view to carry the tag "layout/fragment_text_edit_0". LayoutTagLookup answers the reverse
 * question for getLayoutId. Other layouts are left to the two mappers from collectDependencies.
 */
package com.bramerel.editor.feature_text_edit;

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

import texteditbinding.FragmentTextEditBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    public static final class LayoutTagLookup {
        public static final HashMap<String, Integer> layoutTags = new HashMap<>(1);

        static {
            layoutTags.put("layout/fragment_text_edit_0", Integer.valueOf(R.layout.fragment_text_edit));
        }
    }

    static {
        layoutIds.put(R.layout.fragment_text_edit, 1);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Holds the same two dependencies as the other single-layout mapper; no feature module
        // mapper is listed.
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.bramerel.editor.base_util.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Unknown layout ids read 0 here and skip straight to the final null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag != null) {
                if (localizedLayoutId == 1) {
                    if ("layout/fragment_text_edit_0".equals(tag)) {
                        return new FragmentTextEditBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(d_2.a("The tag for fragment_text_edit is invalid. Received: ", tag));
                }
            } else {
                // A view from this module's layout with no tag is an error, unlike an unknown
                // layout id, which just returns null.
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // Short-circuit order matters: the length test guards the read of view[0] below.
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
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Only "layout/fragment_text_edit_0" is stored, so every other non-null tag returns 0.
        Integer tmpVal = LayoutTagLookup.layoutTags.get(tag);
        if (tmpVal == null) {
            return 0;
        }
        return tmpVal.intValue();
    }
}
