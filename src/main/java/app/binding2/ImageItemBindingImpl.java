/*
 * Loads a media item's image into a square cell: executeBindings turns the item's image URI into a
 * string and hands it to ImageBindingAdapters.loadImage. setImageItem sets dirty bit 0x1 and
 * invalidateAll sets 0x2, and either bit triggers the load. The invalidateAll in the constructor
 * makes the first pass run even before any item is set.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerel.editor.evtenex.R;

import bindingutils.ImageBindingAdapters;
import app.background.ui2.BackgroundMediaItem;

public final class ImageItemBindingImpl extends ImageItemBinding  {
    public final androidx.appcompat.widget.AppCompatImageView mediaImage;

    public ImageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots without an id map: the root at 0 and the image view at 1, both found by
        // binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private ImageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        ((com.bramerel.editor.base_util.view.SquareLayout) bindings[0]).setTag(null);
        this.mediaImage = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mediaImage.setTag(null);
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setImageItem(BackgroundMediaItem.MediaItem imageItem) {
        this.mImageItem = imageItem;
        synchronized(this) {
            // ORs in 0x1, so a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset together under the lock, so a setter called during this
            // pass schedules a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BackgroundMediaItem.MediaItem imageItem = mImageItem;
        java.lang.String mediaDataImageUriToString = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves the string null, and loadImage is then called with null.
                if (imageItem != null) {
                    mediaDataImageUriToString = imageItem.mediaData.getImageUri().toString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on every pass, so rebinding the same item loads it again.
            ImageBindingAdapters.loadImage(this.mediaImage, mediaDataImageUriToString);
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
