/*
 * Binds a ShapeListItemViewState to a shape preview by setting its previewRes as the background
 * image. pendingFlags is guarded by the object's lock: invalidateAll and setShape set bits and
 * request a rebind, hasPendingBindings reports them, and executeBindings takes and clears them
 * before it sets the image.
 */
package app.shapes2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerel.editor.base_util.view.SquareLayout;
import com.bramerel.editor.evtenex.R;

import app.shapes.ShapeListItemViewState;
import bindingutils.ImageBindingAdapters;

public final class ShapePreviewBindingImpl extends ShapePreviewBinding {

    /**
     * Maps the background view id to binding slot 2 for mapBindings.
     */
    public static final SparseIntArray SHAPE_PREVIEW_IDS = new SparseIntArray();

    /**
     * Starts at -1, so every bit reads as pending until the constructor's invalidateAll sets it to
     * 0x2.
     */
    public long pendingFlags = -1L;


    static {
        SHAPE_PREVIEW_IDS.put(R.id.imageViewShapePreviewBackground, 2);
    }

    public ShapePreviewBindingImpl(DataBindingComponent component ,View rootView) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 3, null, SHAPE_PREVIEW_IDS));
    }

    private ShapePreviewBindingImpl(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, (AppCompatImageView) bindings[1]);
        AppCompatImageView backgroundView = (AppCompatImageView) bindings[2];
        background.setTag(null);
        ((SquareLayout) bindings[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        // Queues a first bind so the image is set even if setShape is never called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            pendingFlags = 0x2L;
        }
    requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final void executeBindings() {
        long flags;
        ShapeListItemViewState viewState;
        // Take the pending flags and clear them.
        synchronized (this) {
            flags = pendingFlags;
            pendingFlags = 0;
        }
        viewState = shape;
        int intFlag = 0;
        // Bit 0x1 comes from setShape and 0x2 from invalidateAll. For example, flags 0x2 gives 0x2
        // & 0x3 = 2, so the image is applied.
        long _l = flags & 0x3;

        // With a null shape the resource stays 0 and is still passed to setImageRes.
        if(_l != 0 && viewState != null) {
            intFlag = viewState.previewRes;
        }
        if(_l != 0) {
            ImageBindingAdapters.setImageRes(background, intFlag);
        }
    }

    @Override
    public final void setShape(ShapeListItemViewState shape) {
        this.shape = shape;
        synchronized(this) {
            // OR keeps any 0x2 that invalidateAll set and that has not yet been executed.
            pendingFlags |= 0x1;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled here; callers use setShape.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
