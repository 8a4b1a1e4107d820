/*
 * Binds a horizontally scrolling tools menu. The constructor maps eight slots, hands the seven
 * tool LinearLayouts to ToolsMenuBinding, registers on the root and marks itself dirty. No
 * expressions are bound, so executeBindings only clears the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.bramerel.editor.evtenex.R;

public final class ToolsPanelBinding extends ToolsMenuBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids follow layout order, from layoutImage in slot 1 through layoutFrames in slot 7; slot
        // 0 is the HorizontalScrollView root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutImage, 1);
        sViewsWithIds.put(R.id.layoutText, 2);
        sViewsWithIds.put(R.id.layoutSticker, 3);
        sViewsWithIds.put(R.id.layoutOverlay, 4);
        sViewsWithIds.put(R.id.layoutBackground, 5);
        sViewsWithIds.put(R.id.layoutShapes, 6);
        sViewsWithIds.put(R.id.layoutFrames, 7);
    }
    public long mDirtyFlags = -1L;

    public ToolsPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ToolsPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the alphabetical parameters. For example, layoutBackground,
        // the first parameter, comes from slot 5, and layoutText, the last, comes from slot 2.
        super(bindingComponent, root, (LinearLayout) bindings[5]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[2]
            );
        ((HorizontalScrollView) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be looked up from the
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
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
                // The bit is not tested in executeBindings; it only makes hasPendingBindings true
                // until the next pass clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
