/*
 * Binds a square gallery cell whose image and text views are found by id, without writing anything
 * from the item into them. setTextItem only keeps the reference, and executeBindings only clears
 * the flag. The binding therefore reports pending work only between an invalidateAll and the next
 * pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerel.editor.evtenex.R;

import app.background.ui2.BackgroundMediaItem;

public final class TextItemBindingImpl extends TextItemBinding  {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Same id-to-slot scheme: the icon at 1, the name at 2 and the root at 0.
        VIEWS_WITH_IDS.put(R.id.imageViewIcon, 1);
        VIEWS_WITH_IDS.put(R.id.textViewName, 2);
    }

    public TextItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
    }
    private TextItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        // Cast into locals only; no field keeps these views.
        androidx.appcompat.widget.AppCompatImageView imageViewIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        androidx.appcompat.widget.AppCompatTextView textViewName = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        ((com.bramerel.editor.base_util.view.SquareLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    /**
     * The initializer runs before the constructor body, so it first sets all bits and the
     * constructor's invalidateAll then leaves 2.
     */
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setTextItem(BackgroundMediaItem.GalleryItem textItem) {
        // Sets no dirty bit and requests no rebind, and executeBindings never reads this field.
        this.mTextItem = textItem;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass is just this reset.
            mDirtyFlags = 0;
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
