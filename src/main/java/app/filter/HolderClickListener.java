/*
 * Forwards a list item click to a stored callback, choosing by type how to read the item from the
 * view holder. Case 0 passes the whole filter item state, while every other type passes only the
 * template pack id of the bound group. The callback is optional, and when it is null the click
 * does nothing.
 */
package app.filter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.template.highlight.TemplateGroupViewHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import template.packlist.TemplatePackViewState;

public final class HolderClickListener
  implements View.OnClickListener
{
  public final int type;
  public final Function1 onItemClick;
  public final RecyclerView.ViewHolder holder;

  public HolderClickListener(Function1 onItemClick, RecyclerView.ViewHolder holder, int type)
  {
    this.type = type;
    this.onItemClick = onItemClick;
    this.holder = holder;
  }
  
  @Override
  public final void onClick(View view)
  {
    switch (this.type)
    {
    default: 
      {
        Function1 onItemClick = this.onItemClick;
        TemplateGroupViewHolder groupHolder = (TemplateGroupViewHolder)this.holder;
        if (onItemClick != null)
        {
          TemplatePackViewState item = groupHolder.getBinding().templateGroup;
          // A group missing from the binding makes checkNotNull throw, but only when a callback is
          // set.
          Intrinsics.checkNotNull(item);
          onItemClick.invoke(item.getTemplatePackId());
        }
        return;
      }
    case 0: 
      {
        Function1 onItemClick = this.onItemClick;
        FilterItemAdapter.FilterItemViewHolder filterHolder = (FilterItemAdapter.FilterItemViewHolder)this.holder;
        if (onItemClick != null)
        {
          FilterItemViewState item = filterHolder.binding.item;
          Intrinsics.checkNotNull(item);
          onItemClick.invoke(item);
        }
        return;
      }
    }
  }
}
