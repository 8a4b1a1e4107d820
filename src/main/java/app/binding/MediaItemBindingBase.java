/*
 * Abstract base that holds the current DataImageMediaImageItemViewState in mediaItem.
 * MediaItemBinding implements setMediaItem to store the item there and request a rebind, and its
 * executeBindings reads this field.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.hilt.fragment.DataImageMediaImageItemViewState;

public abstract class MediaItemBindingBase extends ViewDataBinding {
    public DataImageMediaImageItemViewState mediaItem;

    public MediaItemBindingBase(Object bindingComponent, View root) {
        // The 0 is the count of observed local fields; the item is plain data and nothing in it is
        // observed.
        super(bindingComponent, root, 0);
    }

    public abstract void setMediaItem(DataImageMediaImageItemViewState mediaImageItemViewState);
}
