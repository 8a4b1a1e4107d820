/*
 * Declares the shared state of a mask item binding: the preview image view passed in by the
 * subclass, and the maskData variable, which subclasses set through setMaskData so that a rebind
 * follows.
 */
package editor.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import overlaypacklist.OverlayItemViewState;

public abstract class MaskItemBindingBase extends ViewDataBinding {
    public final AppCompatImageView previewImage;
    public OverlayItemViewState maskData;

    public MaskItemBindingBase(Object bindingComponent, View root, AppCompatImageView previewImage) {
        super(bindingComponent, root, 0);
        this.previewImage = previewImage;
    }

    public abstract void setMaskData(OverlayItemViewState maskData);
}
