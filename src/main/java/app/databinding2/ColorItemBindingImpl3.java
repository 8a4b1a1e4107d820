/*
 * Renders one color item into a square swatch cell. setColorItem stores the item, sets dirty bit 1
 * and schedules a rebind, while invalidateAll sets bit 2. executeBindings copies and clears those
 * bits under the lock, then derives the swatch fill and three visibilities from the item. A fully
 * transparent color swaps the swatch for a separate image, and the corner radius is applied only
 * on a full invalidation.
 */
package app.databinding2;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.bramerel.editor.base_util.view.SquareLayout;
import com.bramerel.editor.evtenex.R;

import java.util.Objects;

import app.analytics2.ViewUtils;
import textcolor.TextColorItem;

public final class ColorItemBindingImpl3 extends ColorItemBinding3 {

    public long mDirtyFlags = -1L;

    public final AppCompatImageView imageViewTransparentColor;

    public ColorItemBindingImpl3(DataBindingComponent bindingComponent, View root) {
        // No ID map is passed, so all four views are found through their binding tags: root in
        // slot 0, selection background in 1, transparency image in 2 and swatch in 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ColorItemBindingImpl3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ShapeableImageView) bindings[3], (View) bindings[1]);
        ((SquareLayout) bindings[0]).setTag(null);
        this.imageViewTransparentColor = (AppCompatImageView) bindings[2];
        this.imageViewTransparentColor.setTag(null);
        this.imageViewColor.setTag(null);
        this.viewBackgroundSelectedColor.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter called during this pass sets a
            // fresh bit that triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        GradientDrawable colorDrawable = null;
        TextColorItem.ColorItem colorItemValue = colorItem;
        // Zero is View.VISIBLE, so with a null item every view stays visible and the swatch
        // background is set to null.
        int transparentColorVisibility = 0;
        int colorVisibility;
        int selectedVisibility;

        if ((dirtyFlags & 0x3L) != 0 && colorItemValue != null) {
            selectedVisibility = colorItemValue.isSelected ? View.VISIBLE : View.GONE;

            colorDrawable = new GradientDrawable();
            // Two equal stops give a solid fill, so "#FF0000" yields a plain red background;
            // Color.parseColor throws IllegalArgumentException for text it cannot parse.
            colorDrawable.setColors(new int[]{Color.parseColor(colorItemValue.colorHexCode),
                    Color.parseColor(colorItemValue.colorHexCode)});

            // a fully transparent color shows the transparency image instead of the color swatch
            boolean isTransparent = Objects.equals(colorItemValue.colorHexCode, "#00000000");
            colorVisibility = isTransparent ? View.GONE : View.VISIBLE;

            // Only this exact string matches. For "#FF0000" the transparency image goes GONE and
            // the swatch shows; for "#00000000" the image keeps 0, which is VISIBLE, and the
            // swatch is hidden.
            boolean showTransparentImage = Objects.equals(colorItemValue.colorHexCode, "#00000000");
            if (!showTransparentImage) {
                transparentColorVisibility = View.GONE;
            }
        } else {
            selectedVisibility = 0;
            colorVisibility = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.imageViewTransparentColor.setVisibility(transparentColorVisibility);
            this.imageViewColor.setVisibility(colorVisibility);
            this.imageViewColor.setBackground(colorDrawable);
            this.viewBackgroundSelectedColor.setVisibility(selectedVisibility);
        }
        // Only invalidateAll sets bit 2, so the radius, which does not depend on the item, is
        // applied on creation and on any later invalidateAll but not on each setColorItem.
        if ((dirtyFlags & 0x2L) != 0) {
            ShapeableImageView view = this.imageViewColor;
            ViewUtils.setCornerRadius(view, view.getResources().getDimension(R.dimen.color_item_corner_radius));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setColorItem(TextColorItem.ColorItem colorItem) {
        this.colorItem = colorItem;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
