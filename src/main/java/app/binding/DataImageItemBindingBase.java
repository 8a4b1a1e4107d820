/*
 * Abstract base that holds the current DataImageItemViewState in dataImage. DataImageItemBinding
 * implements setDataImage to store the state there and schedule a rebind, and its executeBindings
 * reads this field.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.dataimage.ui.DataImageItemViewState;

public abstract class DataImageItemBindingBase extends ViewDataBinding {
    public DataImageItemViewState dataImage;

    public DataImageItemBindingBase(Object bindingComponent, View root) {
        // The 0 passed to ViewDataBinding is the count of observed local fields, and this binding
        // observes none.
        super(bindingComponent, root, 0);
    }

    public abstract void setDataImage(DataImageItemViewState dataImageItemViewState);
}
