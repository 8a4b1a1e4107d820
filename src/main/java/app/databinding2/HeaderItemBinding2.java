/*
 * Declares a binding for a group header row whose only input is the header item; subclasses render
 * the item and implement the setter.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import textcolor.TextColorItem;

public abstract class HeaderItemBinding2 extends ViewDataBinding {

    public TextColorItem.GroupTitleItem headerItem;
    public HeaderItemBinding2(Object _bindingComponent, View root_) {
        super(_bindingComponent, root_, 0);
    }

    public abstract void setHeaderItem(TextColorItem.GroupTitleItem headerItem);
}
