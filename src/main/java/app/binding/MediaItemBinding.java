/*
 * Binds one media grid cell by loading the media item's image URI into a single image view.
 * setMediaItem stores the item and sets bit 1, and invalidateAll sets bit 2. executeBindings takes
 * and clears the bits under the lock, and when either bit is set it passes the URI string to
 * ImageBindingAdapters.setImageUrl. A null item sends a null URL, so the image view gets no
 * address to load.
 */
package app.binding;

import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerel.editor.base_util.view.SquareLayout;
import com.bramerel.editor.evtenex.R;

import bindingutils.ImageBindingAdapters;
import kotlin.jvm.internal.Intrinsics;
import app.hilt.fragment.DataImageMediaImageItemViewState;

public final class MediaItemBinding extends MediaItemBindingBase {
    public final AppCompatImageView imageView;
    public long dirtyFlags;

    public MediaItemBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for 2 slots: the SquareLayout root at index 0 and the image view at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DataImageMediaImageItemViewState mediaItem = this.mediaItem;
        String imageUrl = null;
        // Mask 3 means a new item (bit 1) or a full refresh (bit 2); with neither bit set, the
        // image view is left as it is.
        if ((flags & 3L) != 0) {
            if (mediaItem != null) {
                // The value returned by getImageUri is dereferenced directly, so any item passed
                // in must carry a non-null URI or the pass throws.
                Uri imageUri = mediaItem.mediaData.getImageUri();
                imageUrl = imageUri.toString();
                // Throws NullPointerException if the URI's string form is null.
                Intrinsics.checkNotNullExpressionValue(imageUrl, "mediaData.imageUri.toString()");
            }
        }
        if ((flags & 3L) != 0) {
            ImageBindingAdapters.setImageUrl(this.imageView, imageUrl);
        }
    }

    private MediaItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // -1 sets every bit for the moment; the invalidateAll call at the end of this constructor
        // narrows it to bit 2.
        this.dirtyFlags = -1L;
        SquareLayout constraintLayout = (SquareLayout) bindings[0];
        constraintLayout.setTag(null);
        AppCompatImageView imageView = (AppCompatImageView) bindings[1];
        imageView.setTag(null);
        this.imageView = imageView;
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 falls inside mask 3, so a full refresh reloads the image even if no item was
            // set.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setMediaItem(DataImageMediaImageItemViewState mediaItem) {
        // The item is stored before the bit is set, so the scheduled pass reads the new item.
        this.mediaItem = mediaItem;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so callers must use setMediaItem.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
