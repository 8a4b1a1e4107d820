/*
 * Base binding for a gallery entry that holds one BackgroundMediaItem.GalleryItem, set through the
 * abstract setTextItem.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.background.ui2.BackgroundMediaItem;

public abstract class TextItemBinding extends ViewDataBinding {
    public TextItemBinding(Object _bindingComponent, View _root
        ) {
        super(_bindingComponent, _root, 0);
    }
    public BackgroundMediaItem.GalleryItem mTextItem;

    public abstract void setTextItem(BackgroundMediaItem.GalleryItem textItem);
}
