/*
 * Base binding for an image item that holds one BackgroundImageItemViewState; the subclass
 * implements setMediaItem to store it and schedule a rebind, and getMediaItem returns the last
 * value set, or null.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.hilt.fragments.BackgroundImageItemViewState;

public abstract class MediaItemBinding extends ViewDataBinding {
    public MediaItemBinding(Object _bindingComponent, View _root
        ) {
        super(_bindingComponent, _root, 0);
    }
    public BackgroundImageItemViewState mMediaItem;

    public abstract void setMediaItem(BackgroundImageItemViewState mediaItem);

    public BackgroundImageItemViewState getMediaItem() {
        return mMediaItem;
    }
}
