/*
 * Declares the views of one font preview row and the view state they show; the concrete subclass
 * decides how setting that state updates the views.
 */
package app.databinding4;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.font.picker.FontItemViewState;

public abstract class ItemFontPreviewBinding extends ViewDataBinding {

    public final AppCompatTextView fontName;

    public final AppCompatImageView previewImage;

    /**
     * The subclass reads this when bindings run; assign it through setFontItem so that a rebind is
     * requested.
     */
    public FontItemViewState fontItem;

    public ItemFontPreviewBinding(Object _internalDataBindingComponent, View _root, AppCompatImageView previewImage, AppCompatTextView fontName) {
        super(_internalDataBindingComponent, _root, 0);
        this.previewImage = previewImage;
        this.fontName = fontName;
    }

    public abstract void setFontItem(FontItemViewState fontItem);


}
