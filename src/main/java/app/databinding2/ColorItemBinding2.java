/*
 * Declares the view handles and the colour-item variable for a colour swatch row. The concrete
 * subclass stores the item, marks it dirty and applies it to these views on the next rebind.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.shape.color.ColorListItem;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ColorItemBinding2 extends ViewDataBinding {

    public final ShapeableImageView colorView;
    public final View selectedIndicator;
    /**
     * Last item given to setColorItem, read on the next rebind; null until then.
     */
    public ColorListItem.ColorItem colorItem;

    public ColorItemBinding2(Object bindingComponent, View root, ShapeableImageView colorView, View selectedIndicator) {
        super(bindingComponent, root, 0);
        this.colorView = colorView;
        this.selectedIndicator = selectedIndicator;
    }

    public abstract void setColorItem(ColorListItem.ColorItem value);
}
