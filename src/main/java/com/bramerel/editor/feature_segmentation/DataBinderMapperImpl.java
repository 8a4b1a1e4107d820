/*
 * Binds the single segmentation-controller layout. getDataBinder turns the resource id into local
 * code 1 through layoutIds, checks that the root view carries the
 * "layout/view_segmentation_controller_0" tag, and builds a ViewSegmentationControllerBinding.
 * getLayoutId does the reverse lookup through SegmentationLayoutTags. The two static tables are
 * built at class load and have to agree.
 */
package com.bramerel.editor.feature_segmentation;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.segmentation.ViewSegmentationControllerBinding;

import com.bramerel.editor.evtenex.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Kept above 0 because layoutIds.get returns 0 for ids that this module does not own.
   */
  final static int LAYOUT_VIEWSEGMENTATIONCONTROLLER = 1;

  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.view_segmentation_controller, LAYOUT_VIEWSEGMENTATIONCONTROLLER);
  }

  /**
   * Delegates layouts outside this module to the base adapters and base_util mappers.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bramerel.editor.base_util.DataBinderMapperImpl());
    return result;
  }

  /**
   * Any resource id other than view_segmentation_controller reads as 0 and falls through to null,
   * so another mapper can try it. The matching id with a null tag throws RuntimeException, and any
   * other tag throws IllegalArgumentException.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWSEGMENTATIONCONTROLLER: {
          if("layout/view_segmentation_controller_0".equals(tag)) {
            return new ViewSegmentationControllerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_segmentation_controller is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Never builds a binding: it returns null on an empty array, on an unknown id, and on a known id
   * whose first view is tagged. It throws only when that first view's tag is null.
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
   * Returns 0 for a null tag before the map is read, and also for any tag missing from
   * SegmentationLayoutTags.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = SegmentationLayoutTags.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Tag-to-resource table. Its one key must stay identical to the literal tested in getDataBinder.
   */
  public static final class SegmentationLayoutTags {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(1);

    static {
      tagToLayoutId.put("layout/view_segmentation_controller_0", R.layout.view_segmentation_controller);
    }
  }
}
