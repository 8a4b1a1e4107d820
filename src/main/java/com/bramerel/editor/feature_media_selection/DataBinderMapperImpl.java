/*
 * Resolves four layouts to their binding classes: a layout ID is narrowed through
 * INTERNAL_LAYOUT_ID_LOOKUP to a private number from 1 to 4. The root view's tag must then equal
 * that layout's "layout/<name>_0" string before the binding is built. getLayoutId reverses the
 * mapping, from tag to layout ID, with InnerLayoutIdLookup. The two static tables are filled when
 * their classes load and must name the same layouts; anything else maps to null or 0.
 */
package com.bramerel.editor.feature_media_selection;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTMEDIASELECTION = 1;

  private static final int LAYOUT_ITEMMEDIASELECTION = 2;

  private static final int LAYOUT_ITEMMEDIASELECTIONCAMERA = 3;

  private static final int LAYOUT_ITEMMEDIASELECTIONGALLERY = 4;

  /**
   * Capacity 4 matches the entries put below; an absent key reads back as 0, which no private
   * number uses.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.editor.evtenex.R.layout.fragment_media_selection, LAYOUT_FRAGMENTMEDIASELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.editor.evtenex.R.layout.item_media_selection, LAYOUT_ITEMMEDIASELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.editor.evtenex.R.layout.item_media_selection_camera, LAYOUT_ITEMMEDIASELECTIONCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.editor.evtenex.R.layout.item_media_selection_gallery, LAYOUT_ITEMMEDIASELECTIONGALLERY);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Traced: R.layout.item_media_selection_camera gives 3, so the tag must be
    // "layout/item_media_selection_camera_0" and an IconTextItemBinding is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Once the tag check passes for a known layout, every case either returns a binding or
      // throws, so the final null is left for foreign IDs.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTMEDIASELECTION: {
          if ("layout/fragment_media_selection_0".equals(tag)) {
            return new app.ui.binding2.MediaSelectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_media_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEDIASELECTION: {
          if ("layout/item_media_selection_0".equals(tag)) {
            return new app.ui.binding2.MediaItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_media_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEDIASELECTIONCAMERA: {
          if ("layout/item_media_selection_camera_0".equals(tag)) {
            return new app.ui.binding2.IconTextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_media_selection_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEDIASELECTIONGALLERY: {
          if ("layout/item_media_selection_gallery_0".equals(tag)) {
            return new app.ui.binding2.IconTextListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_media_selection_gallery is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Returns null on every path; the only effect is the RuntimeException for a known layout whose
   * first view lacks a tag, and the length check keeps views[0] in bounds.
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

  @Override
  public final String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map stores Integer, so a missing tag gives null and is turned into 0 here instead of
    // failing on unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Returns a new list per call with the base adapters and base_util mappers, the other mappers
    // this one declares it depends on.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bramerel.editor.base_util.DataBinderMapperImpl());
    return result;
  }

  /**
   * Being a nested class, its map is filled on the first access to InnerLayoutIdLookup, not when
   * the outer class loads.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/fragment_media_selection_0", com.bramerel.editor.evtenex.R.layout.fragment_media_selection);
      sKeys.put("layout/item_media_selection_0", com.bramerel.editor.evtenex.R.layout.item_media_selection);
      sKeys.put("layout/item_media_selection_camera_0", com.bramerel.editor.evtenex.R.layout.item_media_selection_camera);
      sKeys.put("layout/item_media_selection_gallery_0", com.bramerel.editor.evtenex.R.layout.item_media_selection_gallery);
    }
  }
}
