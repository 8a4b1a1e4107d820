/*
 * Binds the shape list screen and each of its list items. layoutIds gives a resource id a local
 * code of 1 or 2. getDataBinder checks the root tag for that code and then builds
 * ShapesBindingImpl or ShapePreviewBindingImpl. getLayoutId answers the opposite question through
 * ShapesLayoutTags. The two static tables are filled at class load and must describe the same
 * layouts.
 */
package com.bramerel.editor.feature_shapes;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.shapes2.ShapePreviewBindingImpl;
import app.shapes2.ShapesBindingImpl;

import com.bramerel.editor.evtenex.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes are positive, because a code of 0 from layoutIds.get is read as "layout not
   * handled here".
   */
  final static int LAYOUT_FRAGMENTSHAPELIST = 1;

  final static int LAYOUT_ITEMSHAPELIST = 2;

  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.fragment_shape_list, LAYOUT_FRAGMENTSHAPELIST);
    layoutIds.put(R.layout.item_shape_list, LAYOUT_ITEMSHAPELIST);
  }

  /**
   * Hands layouts this module does not own to the base adapters and base_util mappers.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bramerel.editor.base_util.DataBinderMapperImpl());
    return result;
  }

  /**
   * Example: R.layout.item_shape_list gives code 2, the tag must be "layout/item_shape_list_0",
   * and a ShapePreviewBindingImpl is returned. Passing the id of fragment_shape_list with the
   * item's tag throws IllegalArgumentException, because each case accepts only its own tag. An id
   * not in layoutIds returns null without reading the tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so views from other modules are never checked
      // here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTSHAPELIST: {
          if("layout/fragment_shape_list_0".equals(tag)) {
            return new ShapesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shape_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHAPELIST: {
          if("layout/item_shape_list_0".equals(tag)) {
            return new ShapePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shape_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Does not create bindings for view arrays. It returns null except when a known id's first view
   * is untagged, which throws RuntimeException. The length check keeps views[0] from throwing on
   * an empty array.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if (views.length == 0) {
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
   * Null short-circuits to 0. An unmatched tag also gives 0, because the map returns null and it
   * is unboxed only when present.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = ShapesLayoutTags.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Tag-to-resource table whose keys must mirror the literals tested in getDataBinder.
   */
  public static final class ShapesLayoutTags {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(2);

    static {
      tagToLayoutId.put("layout/fragment_shape_list_0", R.layout.fragment_shape_list);
      tagToLayoutId.put("layout/item_shape_list_0", R.layout.item_shape_list);
    }
  }
}
