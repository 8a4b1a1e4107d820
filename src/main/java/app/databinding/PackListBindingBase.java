/*
 * Holds the RecyclerView that PackListBinding maps from its layout, reachable as packList.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PackListBindingBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public final RecyclerView packList;

  public PackListBindingBase(Object _bindingComponent, View _root, RecyclerView packList) {
    // The 0 tells ViewDataBinding there are no observable fields to track.
    super(_bindingComponent, _root, 0);
    this.packList = packList;
  }
}
