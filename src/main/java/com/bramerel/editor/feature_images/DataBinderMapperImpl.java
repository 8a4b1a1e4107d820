/*
 * Turns a layout resource ID plus its inflated root view into the matching binding object for five
 * layouts, and turns a root tag back into a layout ID. getDataBinder first maps the ID through
 * INTERNAL_LAYOUT_ID_LOOKUP to a private number from 1 to 5. It then requires the view's tag to
 * equal the expected "layout/<name>_0" string before constructing the binding. getLayoutId answers
 * the reverse question through InnerLayoutIdLookup, so both tables must list the same layouts.
 * Layouts outside this set yield null or 0, and collectDependencies names other mappers that may
 * handle them.
 */
package com.bramerel.editor.feature_images;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.DataImageItemBinding;
import app.binding.MediaItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means
   * the layout is not handled here.
   */
  private static final int LAYOUT_FRAGMENTDATAIMAGE = 1;

  private static final int LAYOUT_FRAGMENTDATAIMAGEMEDIAIMAGE = 2;

  private static final int LAYOUT_FRAGMENTDATAIMAGESELECTION = 3;

  private static final int LAYOUT_ITEMDATAIMAGE = 4;

  private static final int LAYOUT_ITEMDATAIMAGEMEDIAIMAGE = 5;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.editor.evtenex.R.layout.fragment_data_image, LAYOUT_FRAGMENTDATAIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.editor.evtenex.R.layout.fragment_data_image_media_image, LAYOUT_FRAGMENTDATAIMAGEMEDIAIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.editor.evtenex.R.layout.fragment_data_image_selection, LAYOUT_FRAGMENTDATAIMAGESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.editor.evtenex.R.layout.item_data_image, LAYOUT_ITEMDATAIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.editor.evtenex.R.layout.item_data_image_media_image, LAYOUT_ITEMDATAIMAGEMEDIAIMAGE);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example R.layout.item_data_image gives 4 and later reaches the DataImageItemBinding
    // case, while a foreign ID gives 0 and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a case, so this throws rather
      // than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case compares with equals on the string constant, so a tag that differs or is not a
        // String throws, which tells a wrong root apart from an unknown layout.
        case  LAYOUT_FRAGMENTDATAIMAGE: {
          if ("layout/fragment_data_image_0".equals(tag)) {
            return new app.binding.DataImageRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_data_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDATAIMAGEMEDIAIMAGE: {
          if ("layout/fragment_data_image_media_image_0".equals(tag)) {
            return new app.binding.MediaItemRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_data_image_media_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDATAIMAGESELECTION: {
          if ("layout/fragment_data_image_selection_0".equals(tag)) {
            return new app.binding.MainPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_data_image_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATAIMAGE: {
          if ("layout/item_data_image_0".equals(tag)) {
            return new DataImageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_data_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATAIMAGEMEDIAIMAGE: {
          if ("layout/item_data_image_media_image_0".equals(tag)) {
            return new MediaItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_data_image_media_image is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * An empty array returns null before views[0] is read; otherwise this only checks a known
   * layout's first tag for null and still returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout of this module has multiple root views, so only the tag is checked.
    return null;
  }

  /**
   * Always null; this mapper translates no BR ID.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // Both a null tag and an unknown tag give 0, the same value the ID lookup uses for not found.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call, holding the base adapters mapper and the base_util
    // module's mapper so layouts outside these five can be resolved through them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bramerel.editor.base_util.DataBinderMapperImpl());
    return result;
  }

  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/fragment_data_image_0", com.bramerel.editor.evtenex.R.layout.fragment_data_image);
      sKeys.put("layout/fragment_data_image_media_image_0", com.bramerel.editor.evtenex.R.layout.fragment_data_image_media_image);
      sKeys.put("layout/fragment_data_image_selection_0", com.bramerel.editor.evtenex.R.layout.fragment_data_image_selection);
      sKeys.put("layout/item_data_image_0", com.bramerel.editor.evtenex.R.layout.item_data_image);
      sKeys.put("layout/item_data_image_media_image_0", com.bramerel.editor.evtenex.R.layout.item_data_image_media_image);
    }
  }
}
