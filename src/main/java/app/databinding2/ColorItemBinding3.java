/*
 * Declares the binding for one color swatch item: the swatch image, the selection background view
 * and the color item that drives them.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import textcolor.TextColorItem;

public abstract class ColorItemBinding3 extends ViewDataBinding {
    public final ShapeableImageView imageViewColor;
    public final View viewBackgroundSelectedColor;

    /**
     * The subclass setter writes this field and the next executeBindings reads it to compute the
     * swatch and its visibilities.
     */
    public TextColorItem.ColorItem colorItem;
    public ColorItemBinding3(Object _bindingComponent, View root_, ShapeableImageView imageViewColorArg, View viewBackgroundSelectedColorArg) {
        super(_bindingComponent, root_, 0);
        this.imageViewColor = imageViewColorArg;
        this.viewBackgroundSelectedColor = viewBackgroundSelectedColorArg;
    }

    public abstract void setColorItem(TextColorItem.ColorItem colorItem);
}
