/*
 * Maps the nine template-feature layouts to their generated binding classes. layoutIds numbers the
 * layouts 1 to 9. getDataBinder switches on that number, compares the root view's tag with the
 * layout's expected tag string and constructs the matching binding. LayoutTagLookup holds the
 * reverse tag-to-resource-id table for getLayoutId; it is filled partly through e_2.c and partly
 * by a direct put. collectDependencies lists three further mappers, among them the subscription
 * module's, so those layouts are also reachable through this mapper's dependency list.
 */
package com.bramerel.editor.feature_templates;

import android.support.v4.media.e_2;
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

import template.binding.ItemTemplatePackDetailBinding;
import template.binding.ItemTemplatePackInstaHighlightBinding;
import template.binding.ItemTemplatePackStoryBinding;
import template.binding.ItemTemplateStoryBinding;
import template.binding.TemplateDownloadBindingImpl;
import template.binding.TemplatePackBindingImpl;
import template.binding.TemplatePackListBindingImpl;
import template.binding.TemplatePagerBindingImpl;
import template.binding.TemplatePreviewBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Capacity 9 matches the nine puts in the static block below. Each local number must agree
     * with its case label in getDataBinder.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(9);

    public static final class LayoutTagLookup {
        /**
         * Keys are the tag strings getDataBinder compares against, so a layout added here also
         * needs a matching case there.
         */
        public static final HashMap<String, Integer> layoutTags = new HashMap<>(9);

        static {
            // each call fills four tag-to-layout entries
            e_2.c(R.layout.dialog_template_downloader, layoutTags, "layout/dialog_template_downloader_0",
                    R.layout.fragment_template_list, "layout/fragment_template_list_0",
                    R.layout.fragment_template_pack_detail, "layout/fragment_template_pack_detail_0",
                    R.layout.fragment_template_selection, "layout/fragment_template_selection_0");
            e_2.c(R.layout.item_template_insta_highlight, layoutTags, "layout/item_template_insta_highlight_0",
                    R.layout.item_template_pack_detail, "layout/item_template_pack_detail_0",
                    R.layout.item_template_pack_insta_highlight, "layout/item_template_pack_insta_highlight_0",
                    R.layout.item_template_pack_story, "layout/item_template_pack_story_0");
            // item_template_story gets its entry directly, outside the two e_2.c calls.
            layoutTags.put("layout/item_template_story_0", Integer.valueOf(R.layout.item_template_story));
        }
    }

    static {
        // The order of these puts has no effect; only the paired value matters. For example,
        // item_template_story must stay 9 to reach case 9.
        layoutIds.put(R.layout.dialog_template_downloader, 1);
        layoutIds.put(R.layout.fragment_template_list, 2);
        layoutIds.put(R.layout.fragment_template_pack_detail, 3);
        layoutIds.put(R.layout.fragment_template_selection, 4);
        layoutIds.put(R.layout.item_template_insta_highlight, 5);
        layoutIds.put(R.layout.item_template_pack_detail, 6);
        layoutIds.put(R.layout.item_template_pack_insta_highlight, 7);
        layoutIds.put(R.layout.item_template_pack_story, 8);
        layoutIds.put(R.layout.item_template_story, 9);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 3 covers the base adapters mapper, the base_util mapper and the
        // feature_subscription mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.bramerel.editor.base_util.DataBinderMapperImpl());
        // Adds the subscription module's mapper; that mapper's own collectDependencies repeats the
        // first two entries of this list.
        result.add(new com.bramerel.editor.feature_subscription.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Worked case: R.layout.fragment_template_pack_detail reads 3, so case 3 requires the tag
        // "layout/fragment_template_pack_detail_0" and returns a TemplatePackBindingImpl. A layout
        // absent from layoutIds reads 0, and the method returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // The tag check runs only for layouts this mapper owns. A null tag on such a view
            // throws a RuntimeException instead of returning null.
            if (tag != null) {
                switch (localizedLayoutId) {
                    case 1:
                        if ("layout/dialog_template_downloader_0".equals(tag)) {
                            return new TemplateDownloadBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(d_2.a("The tag for dialog_template_downloader is invalid. Received: ", tag));
                    case 2:
                        if ("layout/fragment_template_list_0".equals(tag)) {
                            return new TemplatePackListBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(d_2.a("The tag for fragment_template_list is invalid. Received: ", tag));
                    case 3:
                        if ("layout/fragment_template_pack_detail_0".equals(tag)) {
                            return new TemplatePackBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(d_2.a("The tag for fragment_template_pack_detail is invalid. Received: ", tag));
                    case 4:
                        if ("layout/fragment_template_selection_0".equals(tag)) {
                            return new TemplatePagerBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(d_2.a("The tag for fragment_template_selection is invalid. Received: ", tag));
                    case 5:
                        if ("layout/item_template_insta_highlight_0".equals(tag)) {
                            // item_template_insta_highlight is bound with
                            // TemplatePreviewBindingImpl. Class names here do not always follow
                            // the layout names, so check the switch to see which class a layout
                            // gets.
                            return new TemplatePreviewBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(d_2.a("The tag for item_template_insta_highlight is invalid. Received: ", tag));
                    case 6:
                        if ("layout/item_template_pack_detail_0".equals(tag)) {
                            return new ItemTemplatePackDetailBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(d_2.a("The tag for item_template_pack_detail is invalid. Received: ", tag));
                    case 7:
                        if ("layout/item_template_pack_insta_highlight_0".equals(tag)) {
                            return new ItemTemplatePackInstaHighlightBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(d_2.a("The tag for item_template_pack_insta_highlight is invalid. Received: ", tag));
                    case 8:
                        if ("layout/item_template_pack_story_0".equals(tag)) {
                            return new ItemTemplatePackStoryBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(d_2.a("The tag for item_template_pack_story is invalid. Received: ", tag));
                    case 9:
                        if ("layout/item_template_story_0".equals(tag)) {
                            return new ItemTemplateStoryBinding(bindingComponent, view);
                        }
                        // Every case either returns or throws, so no case falls through into the
                        // next one.
                        throw new IllegalArgumentException(d_2.a("The tag for item_template_story is invalid. Received: ", tag));
                }
            } else {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // The tag of view[0] alone decides between null and the exception; later array entries are
        // never read.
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
        // HashMap.get on an unknown tag yields null, which is turned into 0 here rather than
        // unboxed.
        Integer tmpVal = LayoutTagLookup.layoutTags.get(tag);
        if (tmpVal == null) {
            return 0;
        }
        return tmpVal.intValue();
    }
}
