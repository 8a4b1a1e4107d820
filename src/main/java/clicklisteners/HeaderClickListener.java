package clicklisteners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import editor.hilt.EditorAdapter;
import editor.hilt.LayerItem;

import functions.l_2;

import kotlin.jvm.internal.Intrinsics;

import template.packlist.TemplatePackViewState;

/**
 * One listener serves two holder kinds, chosen by type. Type 0 passes the template pack id, and
 * any other value passes the layer item.
 */
public final class HeaderClickListener implements View.OnClickListener {

    public final l_2 callback;
    public final RecyclerView.ViewHolder holder;
    public final int type;

    public HeaderClickListener(l_2 callback, RecyclerView.ViewHolder holder, int type) {
        this.type = type;
        this.callback = callback;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                l_2 packCallback = this.callback;
                // The holder must match the type, or this cast throws ClassCastException.
                EditorUiEvent packHolder = (EditorUiEvent) this.holder;
                Intrinsics.checkNotNullParameter(packHolder, "this$0");
                // With a null callback the click does nothing.
                if (packCallback != null) {
                    TemplatePackViewState templatePack = packHolder.binding.templatePack;
                    Intrinsics.checkNotNull(templatePack);
                    // Only the pack id is passed on, not the whole pack view state.
                    packCallback.invoke(templatePack.templatePackId);
                    break;
                }
                break;
            default:
                l_2 layerCallback = this.callback;
                EditorAdapter.LayerViewHolder layerHolder =
                        (EditorAdapter.LayerViewHolder) this.holder;
                EditorAdapter.LayerViewHolder.Companion companion = EditorAdapter.LayerViewHolder.companion;
                Intrinsics.checkNotNullParameter(layerHolder, "this$0");
                if (layerCallback != null) {
                    LayerItem layerItem = layerHolder.binding.layerItem;
                    Intrinsics.checkNotNull(layerItem);
                    layerCallback.invoke(layerItem);
                    break;
                }
                break;
        }
    }
}
