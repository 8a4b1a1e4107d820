/*
 * Binds one colour item to a swatch. setColorItem stores the item and sets bit 1, invalidateAll
 * sets bit 2, and executeBindings takes and clears the bits under the lock before repainting.
 * Either bit refills the swatch background and sets the selection indicator, and only bit 2
 * reapplies the corner radius. The constructor maps three views, clears their layout tags,
 * registers itself on the root view and forces a full first bind.
 */
package app.databinding2;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.shape.color.ColorListItem;
import app.analytics2.ViewUtils;

import kotlin.NoWhenBranchMatchedException;
import com.google.android.material.imageview.ShapeableImageView;
import com.bramerel.editor.base_util.view.SquareLayout;
import com.bramerel.editor.evtenex.R;

public final class ColorItemBindingImpl2 extends ColorItemBinding2 {

    /**
     * Pending-change bits, read and reset by executeBindings and guarded by this object's lock.
     */
    public long dirtyFlags;

    public ColorItemBindingImpl2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots: 0 is the root SquareLayout, 1 the indicator and 2 the
        // colour view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // Receives the views mapped once from the layout.
    private ColorItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ShapeableImageView) bindings[2],
                (View) bindings[1]);
        // -1 sets every bit until invalidateAll below narrows the value to 2.
        this.dirtyFlags = -1L;
        ((SquareLayout) bindings[0]).setTag(null);
        this.colorView.setTag(null);
        this.selectedIndicator.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone marks a full rebind, the only case that also covers the corner radius.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void setColorItem(ColorListItem.ColorItem value) {
        this.colorItem = value;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // notifyChange tells observers of this binding that it changed, and requestRebind
        // schedules executeBindings instead of running it now.
        notifyChange();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }

        ColorListItem.ColorItem item = this.colorItem;
        int indicatorVisibility = 0;
        GradientDrawable bg = null;

        // With a flag set but no item, bg stays null and the visibility stays 0, so the background
        // is cleared and the indicator is shown.
        if ((dirty & 3) != 0 && item != null) {
            boolean selected = item.isSelected;
            // Selected items show the indicator (0, VISIBLE) and all others hide it (8, GONE).
            if (selected) {
                indicatorVisibility = 0;
            } else {
                // unreachable branch of an exhaustive match
                if (selected) {
                    throw new NoWhenBranchMatchedException();
                }
                indicatorVisibility = 8;
            }
            bg = new GradientDrawable();
            // Both gradient stops use the same colour, which gives a solid fill; Color.parseColor
            // throws IllegalArgumentException if the hex code does not parse.
            bg.setColors(new int[]{Color.parseColor(item.colorHexCode), Color.parseColor(item.colorHexCode)});
        }

        if ((dirty & 3) != 0) {
            this.colorView.setBackground(bg);
            this.selectedIndicator.setVisibility(indicatorVisibility);
        }

        // Only a full invalidate reaches this step. A new item alone (dirty 1) leaves the radius
        // as it is, while the first bind (dirty 2) applies it once.
        if ((dirty & 2) != 0) {
            ShapeableImageView v = this.colorView;
            ViewUtils.setCornerRadius(v, v.getResources().getDimension(R.dimen.color_item_corner_radius));
        }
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
