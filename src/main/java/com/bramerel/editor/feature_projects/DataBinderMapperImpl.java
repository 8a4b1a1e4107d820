/*
 * Links four layouts, dialog_project_item_options, dialog_update_project_name,
 * fragment_project_list and item_project_list, to their binding implementations. getDataBinder
 * translates a layout ID through INTERNAL_LAYOUT_ID_LOOKUP to a private number from 1 to 4 and
 * insists that the root view's tag equals "layout/<name>_0" for that layout. It then builds the
 * matching BindingImpl. getLayoutId resolves a tag to a layout ID through InnerLayoutIdLookup.
 * collectDependencies names four further mappers, including those of the rateus and subscription
 * modules.
 */
package com.bramerel.editor.feature_projects;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOGPROJECTITEMOPTIONS = 1;

  private static final int LAYOUT_DIALOGUPDATEPROJECTNAME = 2;

  private static final int LAYOUT_FRAGMENTPROJECTLIST = 3;

  private static final int LAYOUT_ITEMPROJECTLIST = 4;

  /**
   * Keys are the four R.layout IDs and values are 1 to 4; any other key reads as 0 and is ignored
   * by getDataBinder.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.editor.evtenex.R.layout.dialog_project_item_options, LAYOUT_DIALOGPROJECTITEMOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.editor.evtenex.R.layout.dialog_update_project_name, LAYOUT_DIALOGUPDATEPROJECTNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.editor.evtenex.R.layout.fragment_project_list, LAYOUT_FRAGMENTPROJECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.editor.evtenex.R.layout.item_project_list, LAYOUT_ITEMPROJECTLIST);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Worked case: R.layout.dialog_update_project_name gives 2, the tag must be
    // "layout/dialog_update_project_name_0", and a RenameProjectBindingImpl comes back.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with an untagged root is an error, not a miss, so it throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case returns or throws, so null is never returned after a passed tag check.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGPROJECTITEMOPTIONS: {
          if ("layout/dialog_project_item_options_0".equals(tag)) {
            return new app.projects.binding.ProjectOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_project_item_options is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATEPROJECTNAME: {
          if ("layout/dialog_update_project_name_0".equals(tag)) {
            return new app.projects.binding.RenameProjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update_project_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROJECTLIST: {
          if ("layout/fragment_project_list_0".equals(tag)) {
            return new app.projects.binding.ProjectsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_project_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROJECTLIST: {
          if ("layout/item_project_list_0".equals(tag)) {
            return new app.projects.binding.ProjectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_project_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * The empty-array check keeps views[0] in bounds; beyond the null-tag check for known layouts,
   * nothing is built and null is returned.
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
    // Null and unrecognised tags both give 0; the ternary avoids unboxing a null Integer.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added; a new list is built on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bramerel.editor.base_util.DataBinderMapperImpl());
    result.add(new com.bramerel.editor.feature_rateus.DataBinderMapperImpl());
    result.add(new com.bramerel.editor.feature_subscription.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the same tag strings getDataBinder compares
   * against; adding a layout means updating both tables.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/dialog_project_item_options_0", com.bramerel.editor.evtenex.R.layout.dialog_project_item_options);
      sKeys.put("layout/dialog_update_project_name_0", com.bramerel.editor.evtenex.R.layout.dialog_update_project_name);
      sKeys.put("layout/fragment_project_list_0", com.bramerel.editor.evtenex.R.layout.fragment_project_list);
      sKeys.put("layout/item_project_list_0", com.bramerel.editor.evtenex.R.layout.item_project_list);
    }
  }
}
