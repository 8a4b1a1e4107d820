/*
 * Holds a layer row's lock, remove and reorder icons, its preview container and the last LayerItem
 * given to it. The concrete subclass picks the lock icon's image from that item.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import editor.hilt.LayerItem;

public abstract class LayerItemBinding extends ViewDataBinding {
    public final FrameLayout layoutPreviewContainer;
    public final AppCompatImageView lockIcon;
    public final AppCompatImageView removeIcon;
    public final AppCompatImageView reorderIcon;

    public LayerItem mLayerState;

    public abstract void setLayerState(LayerItem layerItem);

    /**
     * The icons come in the order lock, remove, reorder. They share one type, so a swap still
     * compiles.
     */
    public LayerItemBinding(Object obj, View view, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, FrameLayout frameLayout) {
        super(obj, view, 0);
        this.lockIcon = appCompatImageView;
        this.removeIcon = appCompatImageView2;
        this.reorderIcon = appCompatImageView3;
        this.layoutPreviewContainer = frameLayout;
    }
}
