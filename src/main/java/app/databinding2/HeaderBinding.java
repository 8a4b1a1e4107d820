/*
 * Declares the group-title variable for a colour-list header row; the Impl subclass turns it into
 * text on rebind.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.shape.color.ColorListItem;

public abstract class HeaderBinding extends ViewDataBinding {

    public ColorListItem.GroupTitle headerItem;

    public HeaderBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void setHeaderItem(ColorListItem.GroupTitle value);
}
