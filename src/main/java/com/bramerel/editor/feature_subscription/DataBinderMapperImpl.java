/*
 * Maps the three subscription layouts to their generated binding classes for the data-binding
 * runtime. A static SparseIntArray turns each layout resource id into a local number from 1 to 3.
 * A nested HashMap turns a view's tag string back into the layout resource id. getDataBinder picks
 * a case from the first table and checks the root view's tag before building the binding, while
 * getLayoutId reads the second table. collectDependencies names further mappers for layouts this
 * one does not hold.
 */
package com.bramerel.editor.feature_subscription;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;

import app.ui.binding.FeatureCoverBindingImpl;
import app.ui.binding.ItemSubscriptionPackageBinding;
import app.ui.binding.PaywallBindingImpl;

import com.bramerel.editor.evtenex.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by layout resource id. SparseIntArray.get returns 0 for a missing key, so 0 means "not
     * one of ours" in the methods below.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(3);

    public static final class LayoutTagLookup {
        /**
         * Reverse lookup used only by getLayoutId; its keys must equal the tag strings that
         * getDataBinder compares against.
         */
        public static final HashMap<String, Integer> layoutTags = new HashMap<>(3);

        static {
            layoutTags.put("layout/fragment_subscription_0", Integer.valueOf(R.layout.fragment_subscription));
            layoutTags.put("layout/item_subscription_feature_cover_0", Integer.valueOf(R.layout.item_subscription_feature_cover));
            layoutTags.put("layout/item_subscription_package_0", Integer.valueOf(R.layout.item_subscription_package));
        }
    }

    static {
        layoutIds.put(R.layout.fragment_subscription, 1);
        layoutIds.put(R.layout.item_subscription_feature_cover, 2);
        layoutIds.put(R.layout.item_subscription_package, 3);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Builds a new list and new mapper instances on each call; these mappers cover layouts
        // outside this module.
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.bramerel.editor.base_util.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: R.layout.item_subscription_package reads 3, and with the tag
        // "layout/item_subscription_package_0" case 3 returns an ItemSubscriptionPackageBinding.
        // An unknown layout reads 0 and falls through to null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag != null) {
                switch (localizedLayoutId) {
                    case 1:
                        if ("layout/fragment_subscription_0".equals(tag)) {
                            return new PaywallBindingImpl(bindingComponent, view);
                        }
                        // A view whose tag is present but does not match is rejected with
                        // IllegalArgumentException instead of being bound.
                        throw new IllegalArgumentException(d_2.a("The tag for fragment_subscription is invalid. Received: ", tag));
                    case 2:
                        if ("layout/item_subscription_feature_cover_0".equals(tag)) {
                            return new FeatureCoverBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(d_2.a("The tag for item_subscription_feature_cover is invalid. Received: ", tag));
                    case 3:
                        if ("layout/item_subscription_package_0".equals(tag)) {
                            return new ItemSubscriptionPackageBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(d_2.a("The tag for item_subscription_package is invalid. Received: ", tag));
                }
            } else {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // Only an untagged first view throws; every other path, including a tagged first view,
        // returns null.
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
        // Null and unknown tags both give 0, the same value layoutIds uses for an absent layout.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagLookup.layoutTags.get(tag);
        if (tmpVal == null) {
            return 0;
        }
        return tmpVal.intValue();
    }
}
