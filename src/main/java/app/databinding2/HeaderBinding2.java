/*
 * Abstract binding for a header row; it holds a StrokeListItem.GroupTitle item and leaves setItem
 * to the subclass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import color.state.StrokeListItem;

public abstract class HeaderBinding2 extends ViewDataBinding {

    /**
     * Written by setItem in HeaderTitleBinding and read there when bindings run.
     */
    public StrokeListItem.GroupTitle item;

    public HeaderBinding2(Object bindingComponent,
        View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void setItem(
        StrokeListItem.GroupTitle item);
}
