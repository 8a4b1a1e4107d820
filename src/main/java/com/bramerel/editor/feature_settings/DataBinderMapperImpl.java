/*
 * Binds the settings screen and its theme-selection dialog. A resource id is first turned into
 * local code 1 or 2 by layoutIds. getDataBinder then requires the root view's tag to match that
 * layout before it builds ThemeDialogBinding or SettingsBinding. getLayoutId maps a tag back to a
 * resource id through SettingsLayoutTags, and returns 0 when nothing matches. Both static tables
 * must list the same two layouts.
 */
package com.bramerel.editor.feature_settings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.settings.SettingsBinding;
import ui.settings.ThemeDialogBinding;

import com.bramerel.editor.evtenex.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 so they never collide with the 0 that SparseIntArray.get returns for an
   * absent key.
   */
  final static int LAYOUT_DIALOGTHEMESELECTION = 1;

  final static int LAYOUT_FRAGMENTSETTINGS = 2;

  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.dialog_theme_selection, LAYOUT_DIALOGTHEMESELECTION);
    layoutIds.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
  }

  /**
   * Unlike the other feature modules' mappers, this one also lists the feature_subscription
   * mapper, so layouts from that module are resolved through it. The list is sized for these three
   * entries.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bramerel.editor.base_util.DataBinderMapperImpl());
    result.add(new com.bramerel.editor.feature_subscription.DataBinderMapperImpl());
    return result;
  }

  /**
   * Example: R.layout.fragment_settings gives code 2, the tag "layout/fragment_settings_0" is
   * required, and a SettingsBinding is returned. The binding class names do not follow the layout
   * names (dialog_theme_selection builds ThemeDialogBinding), so the pairing lives only in this
   * switch. An unknown id returns null, a null tag throws RuntimeException, and a mismatched tag
   * throws IllegalArgumentException.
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
        case  LAYOUT_DIALOGTHEMESELECTION: {
          if("layout/dialog_theme_selection_0".equals(tag)) {
            return new ThemeDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_theme_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if("layout/fragment_settings_0".equals(tag)) {
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Returns null on every path that does not throw. A known layout id whose first view has a null
   * tag raises RuntimeException, and an empty array skips that check.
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
   * Returns 0 for a null or unknown tag, and for anything else the resource id stored in
   * SettingsLayoutTags.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = SettingsLayoutTags.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Reverse table keyed by the tag strings. They must match the literals in getDataBinder exactly,
   * including the "_0" suffix.
   */
  public static final class SettingsLayoutTags {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(2);

    static {
      tagToLayoutId.put("layout/dialog_theme_selection_0", R.layout.dialog_theme_selection);
      tagToLayoutId.put("layout/fragment_settings_0", R.layout.fragment_settings);
    }
  }
}
