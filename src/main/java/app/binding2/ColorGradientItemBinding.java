/*
 * Base binding for a color item that holds one BackgroundColorItemViewState; the subclass's
 * setColorItem stores it and schedules a rebind, and getColorItem returns the last value set, or
 * null.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.background.colors.BackgroundColorItemViewState;

public abstract class ColorGradientItemBinding extends ViewDataBinding {
    public ColorGradientItemBinding(Object _bindingComponent, View _root
        ) {
        super(_bindingComponent, _root, 0);
    }
    public BackgroundColorItemViewState mColorItem;

    public abstract void setColorItem(BackgroundColorItemViewState colorItem);

    public BackgroundColorItemViewState getColorItem() {
        return mColorItem;
    }
}
