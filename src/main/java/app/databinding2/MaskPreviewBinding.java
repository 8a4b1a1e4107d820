/*
 * Declares the mask-preview binding: a stored preview view plus an mItem field that the subclass
 * fills through setItem and reads when it binds.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import editor.listeners.MaskItem;

public abstract class MaskPreviewBinding extends ViewDataBinding {
    public final View previewView;

    public MaskItem mItem;

    public MaskPreviewBinding(Object _bindingComponent, View _root,
            View previewView) {
        super(_bindingComponent, _root, 0);
        this.previewView = previewView;
    }

    public abstract void setItem(MaskItem item);
}
