/*
 * Maps each of five layouts, identified by R.layout ID, to the binding class built for its root
 * view, and maps root tags back to layout IDs. getDataBinder looks the ID up in
 * INTERNAL_LAYOUT_ID_LOOKUP to get a private number from 1 to 5 and rejects a root view with a
 * missing or unexpected tag. Otherwise it constructs a new binding from the editor.binding
 * package. getLayoutId uses InnerLayoutIdLookup for the reverse direction. IDs and tags outside
 * these five give null or 0, and collectDependencies supplies the other mappers that may know
 * them.
 */
package com.bramerel.editor.feature_overlay;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private numbers used only by the switch below; none is 0, since 0 is what the SparseIntArray
   * lookup returns for a missing key.
   */
  private static final int LAYOUT_FRAGMENTOVERLAYPACKLIST = 1;

  private static final int LAYOUT_FRAGMENTOVERLAYSELECTION = 2;

  private static final int LAYOUT_ITEMOVERLAYPACKLIST = 3;

  private static final int LAYOUT_ITEMOVERLAYPACKOVERLAYITEM = 4;

  private static final int LAYOUT_VIEWOVERLAYPACK = 5;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.editor.evtenex.R.layout.fragment_overlay_pack_list, LAYOUT_FRAGMENTOVERLAYPACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.editor.evtenex.R.layout.fragment_overlay_selection, LAYOUT_FRAGMENTOVERLAYSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.editor.evtenex.R.layout.item_overlay_pack_list, LAYOUT_ITEMOVERLAYPACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.editor.evtenex.R.layout.item_overlay_pack_overlay_item, LAYOUT_ITEMOVERLAYPACKOVERLAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.editor.evtenex.R.layout.view_overlay_pack, LAYOUT_VIEWOVERLAYPACK);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only layouts listed in the lookup reach the tag check; for example
    // R.layout.view_overlay_pack gives 5 and, with tag "layout/view_overlay_pack_0", returns an
    // OverlayListBinding.
    if(localizedLayoutId > 0) {
      // The tag names the layout in the same form stored in InnerLayoutIdLookup, so it is checked
      // before any binding is built.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTOVERLAYPACKLIST: {
          if ("layout/fragment_overlay_pack_list_0".equals(tag)) {
            return new editor.binding.PackListBinding(component, view);
          }
          // A wrong tag for a known layout throws with the received value rather than returning
          // null, the result kept for unknown layouts.
          throw new IllegalArgumentException("The tag for fragment_overlay_pack_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOVERLAYSELECTION: {
          if ("layout/fragment_overlay_selection_0".equals(tag)) {
            return new editor.binding.ToolbarTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_overlay_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOVERLAYPACKLIST: {
          if ("layout/item_overlay_pack_list_0".equals(tag)) {
            return new editor.binding.OverlayPackItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_overlay_pack_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOVERLAYPACKOVERLAYITEM: {
          if ("layout/item_overlay_pack_overlay_item_0".equals(tag)) {
            return new editor.binding.MaskItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_overlay_pack_overlay_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWOVERLAYPACK: {
          if ("layout/view_overlay_pack_0".equals(tag)) {
            return new editor.binding.OverlayListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_overlay_pack is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Always ends in null; for a known layout it only insists that the first view carries a tag, and
   * an empty array returns before views[0] is touched.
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
   * Returns null whatever the BR ID.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags find no entry and map to 0, as does a null tag checked above.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A fresh list on each call: the base adapters mapper plus the base_util module's mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bramerel.editor.base_util.DataBinderMapperImpl());
    return result;
  }

  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/fragment_overlay_pack_list_0", com.bramerel.editor.evtenex.R.layout.fragment_overlay_pack_list);
      sKeys.put("layout/fragment_overlay_selection_0", com.bramerel.editor.evtenex.R.layout.fragment_overlay_selection);
      sKeys.put("layout/item_overlay_pack_list_0", com.bramerel.editor.evtenex.R.layout.item_overlay_pack_list);
      sKeys.put("layout/item_overlay_pack_overlay_item_0", com.bramerel.editor.evtenex.R.layout.item_overlay_pack_overlay_item);
      sKeys.put("layout/view_overlay_pack_0", com.bramerel.editor.evtenex.R.layout.view_overlay_pack);
    }
  }
}
