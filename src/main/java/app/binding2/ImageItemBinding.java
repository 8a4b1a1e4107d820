/*
 * Base binding for an image item that holds one BackgroundMediaItem.MediaItem; the subclass
 * implements setImageItem, and getImageItem returns the last value set, or null.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.background.ui2.BackgroundMediaItem;

public abstract class ImageItemBinding extends ViewDataBinding {
    public ImageItemBinding(Object _bindingComponent, View _root
        ) {
        super(_bindingComponent, _root, 0);
    }
    public BackgroundMediaItem.MediaItem mImageItem;

    public abstract void setImageItem(BackgroundMediaItem.MediaItem imageItem);

    public BackgroundMediaItem.MediaItem getImageItem() {
        return mImageItem;
    }
}
