/*
 * Binds the sticker picker's five layouts: the pack list screen, the selection screen, the pack
 * list items, the single sticker items and the pack view. A resource id is reduced to a local code
 * 1–5 through layoutIds. getDataBinder switches on that code, requires the root view's tag to name
 * the same layout, and constructs the matching binding. getLayoutId maps a tag back to its
 * resource id through StickerLayoutTags. The two static tables are set once at class load and must
 * list the same five layouts.
 */
package com.bramerel.editor.feature_sticker;

import app.databinding.PackListBinding;
import app.databinding.StickerListBinding;
import app.databinding.StickerPreviewBinding;
import app.databinding.StickerTabsBinding;
import app.databinding.StickerTitleBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerel.editor.evtenex.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes run from 1 to 5 and skip 0, because layoutIds.get returns 0 for an id it does not hold.
   */
  final static int LAYOUT_FRAGMENTSTICKERPACKLIST = 1;

  final static int LAYOUT_FRAGMENTSTICKERSELECTION = 2;

  final static int LAYOUT_ITEMSTICKERPACKLIST = 3;

  final static int LAYOUT_ITEMSTICKERPACKSTICKERITEM = 4;

  final static int LAYOUT_VIEWSTICKERPACK = 5;

  /**
   * Resource id to local code. The initial capacity of 5 equals the number of entries added below.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(5);

  static {
    layoutIds.put(R.layout.fragment_sticker_pack_list, LAYOUT_FRAGMENTSTICKERPACKLIST);
    layoutIds.put(R.layout.fragment_sticker_selection, LAYOUT_FRAGMENTSTICKERSELECTION);
    layoutIds.put(R.layout.item_sticker_pack_list, LAYOUT_ITEMSTICKERPACKLIST);
    layoutIds.put(R.layout.item_sticker_pack_sticker_item, LAYOUT_ITEMSTICKERPACKSTICKERITEM);
    layoutIds.put(R.layout.view_sticker_pack, LAYOUT_VIEWSTICKERPACK);
  }

  /**
   * Sends any layout outside this module to the base adapters or base_util mapper.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bramerel.editor.base_util.DataBinderMapperImpl());
    return result;
  }

  /**
   * Example: R.layout.view_sticker_pack maps to 5, the tag must be "layout/view_sticker_pack_0",
   * and a StickerListBinding is returned. An id that is not listed returns null, a listed id with
   * a null tag throws RuntimeException, and a tag belonging to another layout throws
   * IllegalArgumentException.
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
        // The binding types do not follow the layout names: the pack list screen builds
        // PackListBinding, the pack list item builds StickerTitleBinding, and the selection screen
        // builds StickerTabsBinding. Keep each case paired with its tag when editing.
        case  LAYOUT_FRAGMENTSTICKERPACKLIST: {
          if("layout/fragment_sticker_pack_list_0".equals(tag)) {
            return new PackListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sticker_pack_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTICKERSELECTION: {
          if("layout/fragment_sticker_selection_0".equals(tag)) {
            return new StickerTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sticker_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTICKERPACKLIST: {
          if("layout/item_sticker_pack_list_0".equals(tag)) {
            return new StickerTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sticker_pack_list is invalid. Received: " + tag);
        }
        // The single sticker item layout builds StickerPreviewBinding. Its tag literal must match
        // the key in StickerLayoutTags.
        case  LAYOUT_ITEMSTICKERPACKSTICKERITEM: {
          if("layout/item_sticker_pack_sticker_item_0".equals(tag)) {
            return new StickerPreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sticker_pack_sticker_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSTICKERPACK: {
          if("layout/view_sticker_pack_0".equals(tag)) {
            return new StickerListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_sticker_pack is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Yields null on every path that does not throw. The only exception is RuntimeException, for a
   * listed layout id whose first view has no tag. An empty array returns null before views[0] is
   * touched.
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
   * Returns 0 for a null tag or one absent from StickerLayoutTags, and otherwise the stored
   * resource id.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = StickerLayoutTags.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Reverse lookup keyed by tag string. Each key must be the same literal that getDataBinder tests
   * for its layout, or getLayoutId and getDataBinder disagree about the same view.
   */
  public static final class StickerLayoutTags {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(5);

    static {
      tagToLayoutId.put("layout/fragment_sticker_pack_list_0", R.layout.fragment_sticker_pack_list);
      tagToLayoutId.put("layout/fragment_sticker_selection_0", R.layout.fragment_sticker_selection);
      tagToLayoutId.put("layout/item_sticker_pack_list_0", R.layout.item_sticker_pack_list);
      tagToLayoutId.put("layout/item_sticker_pack_sticker_item_0", R.layout.item_sticker_pack_sticker_item);
      tagToLayoutId.put("layout/view_sticker_pack_0", R.layout.view_sticker_pack);
    }
  }
}
