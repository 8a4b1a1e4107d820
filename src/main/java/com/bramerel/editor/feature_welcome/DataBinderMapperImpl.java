/*
 * Maps the four welcome-screen layouts to their data-binding classes for the Android data binding
 * library. getDataBinder turns a layout resource id into a small local code through layoutCodes,
 * checks the root view's tag against the expected "layout/..._0" string and then builds the
 * matching binding class. getLayoutId goes the other way, from tag string to resource id, through
 * LayoutTags. collectDependencies returns the mappers of the base adapters library and two other
 * modules.
 */
package com.bramerel.editor.feature_welcome;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.welcome.CardItemBindingImpl;
import app.welcome.ThreeListBindingImpl;
import app.welcome.WelcomeBindingImpl;
import app.welcome.WelcomeNavBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource ids to local binding codes
    public static final android.util.SparseIntArray layoutCodes = new android.util.SparseIntArray(4);

    static {
        // Codes 1 to 4 must match the switch cases in getDataBinder; 0 is not usable because
        // SparseIntArray reports a missing key as 0.
        layoutCodes.put(com.bramerel.editor.evtenex.R.layout.activity_welcome, 1);
        layoutCodes.put(com.bramerel.editor.evtenex.R.layout.fragment_welcome, 2);
        layoutCodes.put(com.bramerel.editor.evtenex.R.layout.item_welcome_cover, 3);
        layoutCodes.put(com.bramerel.editor.evtenex.R.layout.view_welcome_cover, 4);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.bramerel.editor.base_util.DataBinderMapperImpl());
        result.add(new com.bramerel.editor.feature_subscription.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layout id gives 0 here, so the check below skips it and the method falls
        // through to return null.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if (localizedLayoutId > 0) {
            // A view with no tag throws a RuntimeException instead of returning null, even though
            // the layout is known.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the exact tag for its layout. For example, fragment_welcome
            // maps to code 2, and its tag must equal "layout/fragment_welcome_0" to produce
            // WelcomeBindingImpl. Any other tag throws IllegalArgumentException.
            switch (localizedLayoutId) {
                case  1: {
                    if ("layout/activity_welcome_0".equals(tag)) {
                        return new WelcomeNavBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/fragment_welcome_0".equals(tag)) {
                        return new WelcomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/item_welcome_cover_0".equals(tag)) {
                        return new CardItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_welcome_cover is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/view_welcome_cover_0".equals(tag)) {
                        return new ThreeListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_welcome_cover is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids that are absent from layoutCodes.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views.length == 0) {
             return null;
        }
        ViewDataBinding binding = null;
        int localizedLayoutId = layoutCodes.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                 throw new RuntimeException("view must have a tag");
            }
        }
        return binding;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag gives 0, the same result as an unknown tag, so callers cannot tell the two
        // apart.
        if (tag == null) {
            return 0;
        }
        // The map returns null for unknown tags, and unboxing that null directly would throw
        // NullPointerException, hence the null check before returning.
        Integer tmpVal = LayoutTags.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    public static final class LayoutTags {

        /**
         * These keys must stay identical to the tag strings compared in getDataBinder, or a tag
         * would resolve here but be rejected there.
         */
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(4);

        static {
            tagToLayoutId.put("layout/activity_welcome_0", com.bramerel.editor.evtenex.R.layout.activity_welcome);
            tagToLayoutId.put("layout/fragment_welcome_0", com.bramerel.editor.evtenex.R.layout.fragment_welcome);
            tagToLayoutId.put("layout/item_welcome_cover_0", com.bramerel.editor.evtenex.R.layout.item_welcome_cover);
            tagToLayoutId.put("layout/view_welcome_cover_0", com.bramerel.editor.evtenex.R.layout.view_welcome_cover);
        }
    }
}
