/*
 * Abstract binding with one FrameMaskItemViewState in item. Subclasses store the state from
 * setItem and schedule a rebind.
 */
package app.databinding5;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import frame.mask.FrameMaskItemViewState;

/**
 * Item layout driven by one FrameMaskItemViewState, set through setItem.
 */
public abstract class FrameMaskItemBinding extends ViewDataBinding {
    public FrameMaskItemViewState item;

    public FrameMaskItemBinding(Object obj, View view) {
        super(obj, view, 0);
    }

    public abstract void setItem(FrameMaskItemViewState frameMaskItemViewState);
}
