/*
 * Links the data-binding tag of the add-item selection dialog layout to its binding class.
 * getDataBinder turns a layout resource id into a local index through layoutIds, checks the root
 * view's tag and constructs TextTypeBindingImpl. getLayoutId does the reverse lookup, from tag
 * string to resource id, through LayoutIdMap.
 */
package com.bramerel.editor.feature_add_item_type_selection;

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

import ui.texttype.binding.TextTypeBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        // Index 1 is the only local index; SparseIntArray.get returns 0 for an unknown id, which
        // is why callers test for a value above 0.
        layoutIds.put(R.layout.dialog_add_item_selection, 1);
    }

    public static final class LayoutIdMap {
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(1);

        static {
            tagToLayoutId.put("layout/dialog_add_item_selection_0", R.layout.dialog_add_item_selection);
        }
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        // Returns the base-adapter and base_util mappers so that their layouts can be looked up as
        // well.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.bramerel.editor.base_util.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag != null) {
                if (localizedLayoutId != 1) {
                    return null;
                }
                // The tag must be exactly "layout/dialog_add_item_selection_0"; any other non-null
                // tag throws IllegalArgumentException naming the received tag, and a missing tag
                // throws RuntimeException.
                if (!"layout/dialog_add_item_selection_0".equals(tag)) {
                    throw new IllegalArgumentException(d_2.a("The tag for dialog_add_item_selection is invalid. Received: ",
                            tag));
                }
                return new TextTypeBindingImpl(component, view);
            }
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // Never builds a binding from an array: it returns null for an empty array, an unknown
        // layout or a tagged first view, and throws only when a known layout's first view has no
        // tag.
        if (localizedLayoutId <= 0 || views[0].getTag() != null) {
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
        Integer tmpVal;
        // A null tag, or one not in LayoutIdMap, gives 0.
        if (tag == null || (tmpVal = LayoutIdMap.tagToLayoutId.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }
}
