/*
 * Holds three RecyclerView lists of one layout, in first, second, third order, and carries no
 * bound variables. The subclass supplies them from binding slots 1 to 3.
 */
package app.welcome;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ThreeListBinding extends ViewDataBinding {

  public final RecyclerView firstList;

  public final RecyclerView secondList;

  public final RecyclerView thirdList;

  public ThreeListBinding(Object _bindingComponent, View _root,
      RecyclerView firstList, RecyclerView secondList,
      RecyclerView thirdList) {
    super(_bindingComponent, _root, 0);
    this.firstList = firstList;
    this.secondList = secondList;
    this.thirdList = thirdList;
  }
}
