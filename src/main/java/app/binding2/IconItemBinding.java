/*
 * Base binding for an icon item with one BackgroundMediaItem.CameraItem variable, set through the
 * abstract setIconItem.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.background.ui2.BackgroundMediaItem;

public abstract class IconItemBinding extends ViewDataBinding {
    public IconItemBinding(Object _bindingComponent, View _root
        ) {
        super(_bindingComponent, _root, 0);
    }
    public BackgroundMediaItem.CameraItem mIconItem;

    public abstract void setIconItem(BackgroundMediaItem.CameraItem iconItem);
}
