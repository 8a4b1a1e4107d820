package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bramerel.editor.evtenex.R;

/**
 * Edit menu layout that fills every option row of EditMenuDetailBinding from views found by id.
 */
public final class EditMenuMainBinding extends EditMenuDetailBinding {

    /**
     * 33 ids fill slots 1 to 33 and slot 0 is the root, giving an array of length 34. Slot 5
     * (scrollViewDetailMenu) is looked up but never passed to the base, so no field keeps it.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageViewCancel, 1);
        sViewsWithIds.put(R.id.textViewMenuTitle, 2);
        sViewsWithIds.put(R.id.imageViewApply, 3);
        sViewsWithIds.put(R.id.viewDivider, 4);
        sViewsWithIds.put(R.id.scrollViewDetailMenu, 5);
        sViewsWithIds.put(R.id.layoutReplaceImage, 6);
        sViewsWithIds.put(R.id.layoutOverlayMasks, 7);
        sViewsWithIds.put(R.id.layoutChangeBackground, 8);
        sViewsWithIds.put(R.id.layoutClearBackground, 9);
        sViewsWithIds.put(R.id.layoutUpdateText, 10);
        sViewsWithIds.put(R.id.layoutRemove, 11);
        sViewsWithIds.put(R.id.layoutDuplicate, 12);
        sViewsWithIds.put(R.id.layoutCrop, 13);
        sViewsWithIds.put(R.id.layoutFilters, 14);
        sViewsWithIds.put(R.id.layoutAdjust, 15);
        sViewsWithIds.put(R.id.layoutBlend, 16);
        sViewsWithIds.put(R.id.layoutFlip, 17);
        sViewsWithIds.put(R.id.layoutSegmentation, 18);
        sViewsWithIds.put(R.id.layoutFont, 19);
        sViewsWithIds.put(R.id.layoutTextColor, 20);
        sViewsWithIds.put(R.id.layoutFontSize, 21);
        sViewsWithIds.put(R.id.layoutTextAlignment, 22);
        sViewsWithIds.put(R.id.layoutTextSpacing, 23);
        sViewsWithIds.put(R.id.layoutTextCurve, 24);
        sViewsWithIds.put(R.id.layoutOpacity, 25);
        sViewsWithIds.put(R.id.layoutTextStroke, 26);
        sViewsWithIds.put(R.id.layoutShapeColor, 27);
        sViewsWithIds.put(R.id.layoutShapeCorner, 28);
        sViewsWithIds.put(R.id.layoutShapeStroke, 29);
        sViewsWithIds.put(R.id.layoutImageStroke, 30);
        sViewsWithIds.put(R.id.layoutNudge, 31);
        sViewsWithIds.put(R.id.layoutTextShadow, 32);
        sViewsWithIds.put(R.id.layoutPosition, 33);
    }
    public long mDirtyFlags = -1L;

    public EditMenuMainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // This length must be one more than the highest slot in sViewsWithIds, or mapping runs
        // past the end of the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, null, sViewsWithIds));
    }
    private EditMenuMainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order. For
        // example, layoutAdjust is slot 15 but the third argument, and leftLayout is slot 3
        // (imageViewApply) while rightLayout is slot 1 (imageViewCancel). Because every row is a
        // LinearLayout, a wrong index still compiles.
        super(bindingComponent, root, (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[30]
            , (LinearLayout) bindings[31]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[33]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[27]
            , (LinearLayout) bindings[28]
            , (LinearLayout) bindings[29]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[32]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[10]
            , (AppCompatTextView) bindings[2]
            , (View) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // No expressions to bind. Clearing the flag ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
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
                mDirtyFlags = 0x1L;
        }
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
