/*
 * Maps the rate-us dialog layouts to their binding classes and back. layoutIds turns a resource id
 * into a small local code. getDataBinder switches on that code and checks the root view's tag
 * before it builds a binding. getLayoutId goes the other way, from tag to resource id, through
 * RateUsLayoutTags. Both tables are static and filled once at class load, so they must list the
 * same three layouts.
 */
package com.bramerel.editor.feature_rateus;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.rateus.DialogEmailReviewBinding;
import app.rateus.DialogRateUsBinding;
import app.rateus.DialogReviewAskBinding;

import com.bramerel.editor.evtenex.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * mean "not a layout of this module".
   */
  final static int LAYOUT_DIALOGEMAILREVIEW = 1;

  final static int LAYOUT_DIALOGRATEUS = 2;

  final static int LAYOUT_DIALOGREVIEWASK = 3;

  /**
   * Keyed by resource id, valued by the local codes above; it is only written in the static block.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(R.layout.dialog_email_review, LAYOUT_DIALOGEMAILREVIEW);
    layoutIds.put(R.layout.dialog_rate_us, LAYOUT_DIALOGRATEUS);
    layoutIds.put(R.layout.dialog_review_ask, LAYOUT_DIALOGREVIEWASK);
  }

  /**
   * Lists other mappers, so layouts from the base adapters and base_util modules are resolved by
   * them and not here.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bramerel.editor.base_util.DataBinderMapperImpl());
    return result;
  }

  /**
   * Example: R.layout.dialog_rate_us maps to 2, the tag must equal "layout/dialog_rate_us_0", and
   * a DialogRateUsBinding is built. An unknown id gives 0 and returns null. A known id with no tag
   * throws RuntimeException, and a wrong tag throws IllegalArgumentException.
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
        case  LAYOUT_DIALOGEMAILREVIEW: {
          // equals is called on the literal, so a tag that is not a String fails the match and
          // reaches the throw, with no cast error.
          if("layout/dialog_email_review_0".equals(tag)) {
            return new DialogEmailReviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_email_review is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRATEUS: {
          if("layout/dialog_rate_us_0".equals(tag)) {
            return new DialogRateUsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rate_us is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREVIEWASK: {
          if("layout/dialog_review_ask_0".equals(tag)) {
            return new DialogReviewAskBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_review_ask is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Returns null for every input. The only other outcome is the RuntimeException when a known
   * layout's first view has no tag. An empty array returns before views[0] is read.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
   * A null or unlisted tag gives 0, which is never a valid resource id, so callers can test for
   * it.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = RateUsLayoutTags.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Reverse of layoutIds, keyed by root tag. Its keys must equal the strings checked in
   * getDataBinder, or a view that passes one lookup fails the other.
   */
  public static final class RateUsLayoutTags {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(3);

    static {
      tagToLayoutId.put("layout/dialog_email_review_0", R.layout.dialog_email_review);
      tagToLayoutId.put("layout/dialog_rate_us_0", R.layout.dialog_rate_us);
      tagToLayoutId.put("layout/dialog_review_ask_0", R.layout.dialog_review_ask);
    }
  }
}
