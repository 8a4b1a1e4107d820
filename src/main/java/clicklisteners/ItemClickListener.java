package clicklisteners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import editor.hilt.EditorAdapter;
import editor.hilt.LayerItem;

import functions.l_2;

import kotlin.jvm.internal.Intrinsics;

import template.packlist.TemplateItemViewState;

/**
 * Type 0 expects a template holder and passes its whole item state. Any other value expects a
 * layer holder and passes its layer item.
 */
public final class ItemClickListener implements View.OnClickListener {

    public final l_2 callback;
    public final RecyclerView.ViewHolder holder;
    public final int type;

    public ItemClickListener(l_2 callback, RecyclerView.ViewHolder holder, int type) {
        this.type = type;
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                l_2 itemCallback = this.callback;
                // The holder must match the type, or this cast throws ClassCastException.
                SnapVibrator.TemplateViewHolder templateHolder =
                        (SnapVibrator.TemplateViewHolder) this.holder;
                Intrinsics.checkNotNullParameter(templateHolder, "this$0");
                // With a null callback the click is ignored.
                if (itemCallback != null) {
                    TemplateItemViewState templateItemViewState = templateHolder.binding.templateItem;
                    Intrinsics.checkNotNull(templateItemViewState);
                    itemCallback.invoke(templateItemViewState);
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
