package app.databinding5;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import frame.mask.IxmeRixItemViewState;

/**
 * Item layout driven by one IxmeRixItemViewState, set through setItem.
 */
public abstract class IxmeRixItemBinding extends ViewDataBinding {
    public IxmeRixItemViewState item;

    public IxmeRixItemBinding(Object obj, View view) {
        super(obj, view, 0);
    }

    public abstract void setItem(IxmeRixItemViewState ixmeRixItemViewState);
}
