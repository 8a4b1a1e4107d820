/*
 * Dispatches a click on a list row to a callback, using the int type to decide which holder class
 * the row has and which bound object to hand over. Type 0 casts the holder to
 * TemplateAdapter.TemplateItemViewHolder and passes its bound TemplateItemViewState. Every other
 * value takes the same layer path as HeaderClickListener and passes the holder's LayerItem. With a
 * null callback nothing happens, and a type that does not match the holder fails with
 * ClassCastException when clicked.
 */
package clicklisteners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import layers.LayerOrderAdapter;
import editor.hilt.LayerItem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import template.packlist.TemplateItemViewState;

public final class ItemClickListener implements View.OnClickListener {

    public final Function1 callback;
    public final RecyclerView.ViewHolder holder;
    /**
     * Checked on each click: 0 selects the template branch and any other value selects the layer
     * branch.
     */
    public final int type;

    public ItemClickListener(Function1 callback, RecyclerView.ViewHolder holder, int type) {
        this.type = type;
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Function1 itemCallback = this.callback;
                app.templatedetail.TemplateAdapter.TemplateItemViewHolder templateHolder =
                        (app.templatedetail.TemplateAdapter.TemplateItemViewHolder) this.holder;
                Intrinsics.checkNotNullParameter(templateHolder, "this$0");
                if (itemCallback != null) {
                    // Reading previewItem at click time gives the item the holder is bound to at
                    // that moment, which matters because RecyclerView reuses holders; an unset
                    // item throws at the check below.
                    TemplateItemViewState templateItemViewState = templateHolder.getBinding().previewItem;
                    Intrinsics.checkNotNull(templateItemViewState);
                    itemCallback.invoke(templateItemViewState);
                    break;
                }
                break;
            default:
                Function1 layerCallback = this.callback;
                LayerOrderAdapter.LayerViewHolder layerHolder =
                        (LayerOrderAdapter.LayerViewHolder) this.holder;
                Intrinsics.checkNotNullParameter(layerHolder, "this$0");
                if (layerCallback != null) {
                    LayerItem layerItem = layerHolder.getBinding().mLayerState;
                    Intrinsics.checkNotNull(layerItem);
                    layerCallback.invoke(layerItem);
                    break;
                }
                break;
        }
    }
}
