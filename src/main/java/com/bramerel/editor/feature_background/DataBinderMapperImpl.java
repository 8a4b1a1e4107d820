/*
 * Maps this module's nine background layouts to their generated binding classes for the
 * data-binding framework. getDataBinder turns a layout resource id into a local index 1–9 through
 * layoutIds, checks the root view's tag against that layout's "layout/<name>_0" string, and then
 * builds the binding. getLayoutId runs the other way, from tag string back to resource id, through
 * LayoutTagLookup. The two static tables and the switch must agree: a layout added to one needs
 * the same entry in the others, with the same index as its case label. collectDependencies lists
 * two further mappers for the framework to use.
 */
package com.bramerel.editor.feature_background;

import android.support.v4.media.e_2;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;

import app.binding2.BackgroundImageListBindingImpl;
import app.binding2.ColorGradientItemBindingImpl;
import app.binding2.ColorSearchBindingImpl;
import app.binding2.IconItemBindingImpl;
import app.binding2.ImageItemBindingImpl;
import app.binding2.ImageMediaListBindingImpl;
import app.binding2.MainTabsBindingImpl;
import app.binding2.MediaItemBindingImpl;
import app.binding2.TextItemBindingImpl;

import com.bramerel.editor.evtenex.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Resource id to local index 1–9, where each index is a case label in getDataBinder.
     * SparseIntArray.get yields 0 for an id not put here, and callers read 0 as "not one of this
     * module's layouts".
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(9);

    static {
        // Each index must stay unique and match its case below; reusing one would send a layout to
        // another layout's tag check and binding class.
        layoutIds.put(R.layout.fragment_background_colors, 1);
        layoutIds.put(R.layout.fragment_background_image, 2);
        layoutIds.put(R.layout.fragment_background_media_image, 3);
        layoutIds.put(R.layout.fragment_background_selection, 4);
        layoutIds.put(R.layout.item_background_color, 5);
        layoutIds.put(R.layout.item_background_image, 6);
        layoutIds.put(R.layout.item_background_media_camera, 7);
        layoutIds.put(R.layout.item_background_media_gallery, 8);
        layoutIds.put(R.layout.item_background_media_image, 9);
    }

    /**
     * Builds a new two-element list on every call: the library's base-adapters mapper and the
     * base_util module's mapper, so layouts owned by those modules can be resolved as well.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.bramerel.editor.base_util.DataBinderMapperImpl());
        return result;
    }

    /**
     * For an id not in layoutIds this returns null without touching the view, leaving the layout
     * to another mapper. For a known id the tag must be exactly that layout's string. Example:
     * R.layout.item_background_color gives index 5, and tag "layout/item_background_color_0"
     * yields a ColorGradientItemBindingImpl. A tag of "layout/item_background_color_1" throws
     * IllegalArgumentException, and a null tag throws RuntimeException.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only once the id is known to be local, so views of other modules'
            // layouts never need a tag here.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The binding class is chosen only by the case index; each case accepts a single tag
            // literal and throws for any other.
            switch(localizedLayoutId) {
                case  1: {
                    if ("layout/fragment_background_colors_0".equals(tag)) {
                        return new ColorSearchBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(d_2.a("The tag for fragment_background_colors is invalid. Received: ", tag));
                }
                case  2: {
                    if ("layout/fragment_background_image_0".equals(tag)) {
                        return new BackgroundImageListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(d_2.a("The tag for fragment_background_image is invalid. Received: ", tag));
                }
                case  3: {
                    if ("layout/fragment_background_media_image_0".equals(tag)) {
                        return new ImageMediaListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(d_2.a("The tag for fragment_background_media_image is invalid. Received: ", tag));
                }
                case  4: {
                    if ("layout/fragment_background_selection_0".equals(tag)) {
                        return new MainTabsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(d_2.a("The tag for fragment_background_selection is invalid. Received: ", tag));
                }
                case  5: {
                    if ("layout/item_background_color_0".equals(tag)) {
                        return new ColorGradientItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(d_2.a("The tag for item_background_color is invalid. Received: ", tag));
                }
                case  6: {
                    if ("layout/item_background_image_0".equals(tag)) {
                        return new MediaItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(d_2.a("The tag for item_background_image is invalid. Received: ", tag));
                }
                case  7: {
                    if ("layout/item_background_media_camera_0".equals(tag)) {
                        return new IconItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(d_2.a("The tag for item_background_media_camera is invalid. Received: ", tag));
                }
                case  8: {
                    if ("layout/item_background_media_gallery_0".equals(tag)) {
                        return new TextItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(d_2.a("The tag for item_background_media_gallery is invalid. Received: ", tag));
                }
                case  9: {
                    if ("layout/item_background_media_image_0".equals(tag)) {
                        return new ImageItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(d_2.a("The tag for item_background_media_image is invalid. Received: ", tag));
                }
            }
        }
        // Reached only when the index was 0; every index from 1 to 9 returns or throws inside the
        // switch.
        return null;
    }

    /**
     * Returns null for an empty array. Otherwise, for a local id, it only requires views[0] to
     * have a non-null tag, and it returns null in every case.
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
     * Reverse lookup from a root tag to its layout resource id. Example:
     * "layout/item_background_media_image_0" gives R.layout.item_background_media_image, while a
     * null tag or "layout/unknown_0" gives 0.
     */
    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagLookup.tagToLayoutId.get(tag);
        // The null check is needed because unboxing a missing (null) Integer straight to int would
        // throw NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Keeping the tag table in a nested class means it is filled on first use by getLayoutId, not
     * when the outer class loads.
     */
    public static final class LayoutTagLookup {

        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(9);

        static {
            // The first eight tag/id pairs are passed to e_2.c in two groups of four, along with
            // the map, and the ninth is put directly. Every tag here must equal the literal that
            // getDataBinder compares for the same layout.
            e_2.c(R.layout.fragment_background_colors, tagToLayoutId, "layout/fragment_background_colors_0",
                    R.layout.fragment_background_image, "layout/fragment_background_image_0",
                    R.layout.fragment_background_media_image, "layout/fragment_background_media_image_0",
                    R.layout.fragment_background_selection, "layout/fragment_background_selection_0");
            e_2.c(R.layout.item_background_color, tagToLayoutId, "layout/item_background_color_0",
                    R.layout.item_background_image, "layout/item_background_image_0",
                    R.layout.item_background_media_camera, "layout/item_background_media_camera_0",
                    R.layout.item_background_media_gallery, "layout/item_background_media_gallery_0");
            tagToLayoutId.put("layout/item_background_media_image_0", R.layout.item_background_media_image);
        }
    }
}
