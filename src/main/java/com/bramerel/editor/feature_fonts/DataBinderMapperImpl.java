/*
 * Binds the font feature's controller layout and item layout to FragmentFontsBindingImpl and
 * ItemFontPreviewBindingImpl. getDataBinder maps a resource id to index 1 or 2 through layoutIds,
 * requires the root view's tag to be the matching "layout/<name>_0" string, and builds the
 * binding. getLayoutId goes from tag back to resource id via LayoutTagLookup. Both maps are filled
 * in static initializers, and each layout needs the same entry in both and in the switch.
 */
package com.bramerel.editor.feature_fonts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;

import app.databinding4.FragmentFontsBindingImpl;
import app.databinding4.ItemFontPreviewBindingImpl;

import com.bramerel.editor.evtenex.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Resource id to case index. Ids not put here read back as 0, which sends getDataBinder
     * straight to its null return.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.view_font_controller, 1);
        layoutIds.put(R.layout.view_font_controller_item, 2);
    }

    /**
     * Lists the base-adapters mapper and the base_util mapper, new instances each call, so their
     * layouts can also be resolved.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.bramerel.editor.base_util.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Index 0 means the id is neither of this module's two layouts, and the method falls
        // through to return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // Example: for R.layout.view_font_controller (index 1), tag
                    // "layout/view_font_controller_0" yields FragmentFontsBindingImpl. The item
                    // layout's tag on this same layout throws IllegalArgumentException, because
                    // each case accepts only its own tag.
                    if ("layout/view_font_controller_0".equals(tag)) {
                        return new FragmentFontsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(d_2.a("The tag for view_font_controller is invalid. Received: ", tag));
                }
                case  2: {
                    if ("layout/view_font_controller_item_0".equals(tag)) {
                        return new ItemFontPreviewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(d_2.a("The tag for view_font_controller_item is invalid. Received: ", tag));
                }
            }
        }
        return null;
    }

    /**
     * For a non-empty array with a local id, the only effect is a RuntimeException when views[0]
     * has no tag; every other path returns null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        return null;
    }

    /**
     * Tag to resource id. For example, "layout/view_font_controller_item_0" gives
     * R.layout.view_font_controller_item, while null or an unknown tag gives 0.
     */
    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagLookup.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    public static final class LayoutTagLookup {

        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(2);

        static {
            // These strings must equal the ones compared in getDataBinder, or the two lookup
            // directions disagree.
            tagToLayoutId.put("layout/view_font_controller_0", R.layout.view_font_controller);
            tagToLayoutId.put("layout/view_font_controller_item_0", R.layout.view_font_controller_item);
        }
    }
}
