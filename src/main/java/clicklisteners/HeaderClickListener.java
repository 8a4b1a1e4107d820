/*
 * Routes a click on a list row to a callback, using the int type to decide which holder class to
 * expect and what to pass. Type 0 casts the holder to TemplateGroupViewHolder and passes the id of
 * the bound template pack. Any other value casts it to LayerOrderAdapter.LayerViewHolder and
 * passes the bound LayerItem. A null callback makes the click do nothing. A type that does not
 * match the holder class fails with ClassCastException when the row is clicked, not when the
 * listener is built.
 */
package clicklisteners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import layers.LayerOrderAdapter;
import editor.hilt.LayerItem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.template.highlight.TemplateGroupViewHolder;
import template.packlist.TemplatePackViewState;

public final class HeaderClickListener implements View.OnClickListener {

    public final Function1 callback;
    public final RecyclerView.ViewHolder holder;
    /**
     * Only 0 is told apart; every other value takes the layer branch.
     */
    public final int type;

    public HeaderClickListener(Function1 callback, RecyclerView.ViewHolder holder, int type) {
        this.type = type;
        this.callback = callback;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Function1 packCallback = this.callback;
                TemplateGroupViewHolder packHolder = (TemplateGroupViewHolder) this.holder;
                Intrinsics.checkNotNullParameter(packHolder, "this$0");
                if (packCallback != null) {
                    TemplatePackViewState templatePack = packHolder.getBinding().templateGroup;
                    // The click requires that the binding already holds a template pack; a row
                    // clicked before its data is bound throws here rather than passing null to the
                    // callback.
                    Intrinsics.checkNotNull(templatePack);
                    packCallback.invoke(templatePack.getTemplatePackId());
                    break;
                }
                break;
            default:
                Function1 layerCallback = this.callback;
                LayerOrderAdapter.LayerViewHolder layerHolder =
                        (LayerOrderAdapter.LayerViewHolder) this.holder;
                Intrinsics.checkNotNullParameter(layerHolder, "this$0");
                if (layerCallback != null) {
                    // The layer state is read from the binding at click time, so a reused holder
                    // reports the item it is bound to now.
                    LayerItem layerItem = layerHolder.getBinding().mLayerState;
                    Intrinsics.checkNotNull(layerItem);
                    layerCallback.invoke(layerItem);
                    break;
                }
                break;
        }
    }
}
