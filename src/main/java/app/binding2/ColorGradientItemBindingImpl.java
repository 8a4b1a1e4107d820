/*
 * Paints a color item's preview: executeBindings turns the item's hex color list and gradient
 * orientation into a GradientDrawable and rounds the preview's corners. Two dirty bits drive the
 * work. setColorItem sets 0x1 and invalidateAll sets 0x2. The gradient is rebuilt when either bit
 * is set, while the corner radius depends only on resources and is applied only after
 * invalidateAll.
 */
package app.binding2;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.background.colors.BackgroundColorItemViewState;
import com.bramerel.editor.evtenex.R;

import collections.CollectionUtils;
import collections.ListUtils;
import gradient.GradientUtils;
import app.analytics2.ViewUtils;

import java.util.ArrayList;

public final class ColorGradientItemBindingImpl extends ColorGradientItemBinding  {
    public final com.google.android.material.imageview.ShapeableImageView colorPreview;

    public ColorGradientItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No id map is passed, so the root and the preview at index 1 are both located by their
        // layout binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private ColorGradientItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The view is captured into a field, and its binding tag is then cleared.
        this.colorPreview = (com.google.android.material.imageview.ShapeableImageView) bindings[1];
        this.colorPreview.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    public long mDirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces the flags instead of ORing them in, but 0x2 lies inside the 0x3 mask,
            // so the gradient is still rebuilt.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setColorItem(BackgroundColorItemViewState colorItem) {
        this.mColorItem = colorItem;
        synchronized(this) {
            // Bit 0x1 marks only the item as changed; notifyChange and then requestRebind schedule
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset in one locked step, so a bit set after this point
            // stays for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BackgroundColorItemViewState colorItem = mColorItem;
        GradientDrawable colorItemGradientDrawable = null;
        float backgroundColorItemViewStateCornerRadiusDimension = 0;

        // Example: after only setColorItem the flags are 0x1, so this block runs and the 0x2
        // blocks are skipped; right after construction they are 0x2 and every block runs.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item the drawable stays null, and the background is cleared below.
                if (colorItem != null) {
                    GradientDrawable.Orientation orientation = GradientUtils.toOrientation(colorItem.backgroundColorItemEntity.getGradientOrientation());
                    Iterable<String> colorHexCodeList = colorItem.backgroundColorItemEntity.getColorHexCodeList();
                    ArrayList<Integer> colorList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(colorHexCodeList, 10));
                    for (String colorHexCode : colorHexCodeList) {
                        // Color.parseColor throws IllegalArgumentException for a string it cannot
                        // parse, which aborts the whole pass before any view is written.
                        colorList.add(Integer.valueOf(Color.parseColor(colorHexCode)));
                    }
                    // The colors keep list order, so the first hex code becomes the gradient's
                    // start color.
                    int[] colorArray = ListUtils.toIntArray(colorList);
                    colorItemGradientDrawable = new GradientDrawable(orientation, colorArray);
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
                    // Read from resources only on full invalidation, since the value does not
                    // depend on the item.
                    backgroundColorItemViewStateCornerRadiusDimension = colorPreview.getResources().getDimension(R.dimen.item_background_color_corner_radius);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.colorPreview.setBackground(colorItemGradientDrawable);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            ViewUtils.setCornerRadius(this.colorPreview, backgroundColorItemViewStateCornerRadiusDimension);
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
