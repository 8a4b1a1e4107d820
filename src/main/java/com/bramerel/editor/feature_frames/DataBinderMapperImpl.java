/*
 * Maps the frames feature's five layouts, three screens and two list items, to their generated
 * binding classes. getDataBinder converts a resource id to a local index 1–5 through layoutIds,
 * checks the root view's tag against the expected "layout/<name>_0" literal, and constructs the
 * binding. getLayoutId answers the reverse question, tag to resource id, from LayoutTagLookup. The
 * tables and the switch are linked only by the shared layout names and index numbers, so all three
 * must be edited together. collectDependencies adds the base-adapters and base_util mappers to the
 * lookup.
 */
package com.bramerel.editor.feature_frames;

import android.support.v4.media.e_2;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;

import app.databinding5.FrameMaskItemBindingImpl;
import app.databinding5.FrameOverlayItemBindingImpl;
import app.databinding5.RecyclerFrameMasksBindingImpl;
import app.databinding5.RecyclerFrameOverlaysBindingImpl;
import app.databinding5.ToolbarTabsBindingImpl;

import com.bramerel.editor.evtenex.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Index values 1–5 are the switch's case labels. SparseIntArray.get returns 0 for ids not
     * listed here, and 0 marks a layout that belongs elsewhere.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(5);

    static {
        layoutIds.put(R.layout.fragment_frame_mask_list, 1);
        layoutIds.put(R.layout.fragment_frame_overlay_list, 2);
        layoutIds.put(R.layout.fragment_frame_selection, 3);
        layoutIds.put(R.layout.item_frame_mask, 4);
        layoutIds.put(R.layout.item_frame_overlay, 5);
    }

    /**
     * Two dependencies, in a new list per call: the library's base-adapters mapper and the
     * base_util module's mapper.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.bramerel.editor.base_util.DataBinderMapperImpl());
        return result;
    }

    /**
     * Example: R.layout.item_frame_mask maps to 4. Tag "layout/item_frame_mask_0" yields a
     * FrameMaskItemBindingImpl, any other non-null tag throws IllegalArgumentException, and a null
     * tag throws RuntimeException before the switch is reached. Ids outside layoutIds return null
     * without the tag being read.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the literal against the tag, so a null tag would be safe for
            // equals, but the earlier check has already thrown in that case.
            switch(localizedLayoutId) {
                case  1: {
                    if ("layout/fragment_frame_mask_list_0".equals(tag)) {
                        return new RecyclerFrameMasksBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(d_2.a("The tag for fragment_frame_mask_list is invalid. Received: ", tag));
                }
                case  2: {
                    if ("layout/fragment_frame_overlay_list_0".equals(tag)) {
                        return new RecyclerFrameOverlaysBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(d_2.a("The tag for fragment_frame_overlay_list is invalid. Received: ", tag));
                }
                case  3: {
                    if ("layout/fragment_frame_selection_0".equals(tag)) {
                        return new ToolbarTabsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(d_2.a("The tag for fragment_frame_selection is invalid. Received: ", tag));
                }
                case  4: {
                    if ("layout/item_frame_mask_0".equals(tag)) {
                        return new FrameMaskItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(d_2.a("The tag for item_frame_mask is invalid. Received: ", tag));
                }
                case  5: {
                    if ("layout/item_frame_overlay_0".equals(tag)) {
                        return new FrameOverlayItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(d_2.a("The tag for item_frame_overlay is invalid. Received: ", tag));
                }
            }
        }
        // Only unknown ids get here, since indices 1–5 each return or throw inside the switch.
        return null;
    }

    /**
     * Returns null for an empty array. For a local id it checks only that views[0] carries a tag,
     * and the result is null on every path.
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

    /**
     * Returns null for every localId.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        return null;
    }

    /**
     * Example: "layout/item_frame_overlay_0" gives R.layout.item_frame_overlay. A null tag returns
     * 0 early, and an unknown tag finds no entry and also yields 0.
     */
    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagLookup.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * The tag table lives in this nested class, so it is loaded on its first use by getLayoutId
     * rather than with the mapper.
     */
    public static final class LayoutTagLookup {

        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(5);

        static {
            // Four tag/id pairs are passed to e_2.c with the map, and the fifth is put directly.
            // Every key must match the literal that getDataBinder checks for the same layout.
            e_2.c(R.layout.fragment_frame_mask_list, tagToLayoutId, "layout/fragment_frame_mask_list_0",
                    R.layout.fragment_frame_overlay_list, "layout/fragment_frame_overlay_list_0",
                    R.layout.fragment_frame_selection, "layout/fragment_frame_selection_0",
                    R.layout.item_frame_mask, "layout/item_frame_mask_0");
            tagToLayoutId.put("layout/item_frame_overlay_0", R.layout.item_frame_overlay);
        }
    }
}
