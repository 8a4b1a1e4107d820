/*
 * Shows a MaskItem in a square preview. setItem stores the item and marks it dirty.
 * executeBindings later loads the item's image into the shapeable image view and sets the other
 * preview view's visibility. On a full refresh it also rounds the image corners. Two bits of
 * dirtyFlags, shared under the instance lock, decide what executeBindings redoes: 0x1 comes from
 * setItem and 0x2 from invalidateAll.
 */
package app.databinding2;

import android.net.Uri;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.bramerel.editor.base_util.view.HeightBasedSquareLayout;
import com.bramerel.editor.evtenex.R;

import config.ImageEditorConfig;
import coil.ImageLoader;
import coil.Coil;
import editor.listeners.MaskItem;
import coil.request.ImageRequest;
import kotlin.text.StringsKt;
import app.analytics2.ViewUtils;

public final class MaskPreviewBindingImpl extends MaskPreviewBinding {

    /**
     * Bit 0x1 means the item changed and bit 0x2 means everything must be redone. The
     * constructor's invalidateAll replaces the initial all-ones value with 0x2.
     */
    public long dirtyFlags = -1L;

    public final ShapeableImageView previewImage;

    public MaskPreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No id table is passed, so the three slots (root square layout, preview view, image) are
        // found by tag alone. The constructor then clears those tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private MaskPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (View) bindings[1]);
        ((HeightBasedSquareLayout) bindings[0]).setTag(null);
        previewImage = (ShapeableImageView) bindings[2];
        previewImage.setTag(null);
        previewView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MaskItem item = mItem;
        int ieVisible = 0;
        String imageSource = null;
        if ((dirtyFlags & 0x3L) != 0L) {
            if (item != null) {
                imageSource = item.imageSource;
                // 0 is View.VISIBLE and 8 is View.GONE. With a null item, both the source and the
                // visibility keep their defaults, so the view stays visible.
                ieVisible = item.visible ? 0 : 8;
            }
        }
        // Either bit reloads the image. After setItem the flags are 0x1, and 0x1 & 0x3 is 1, so
        // the image is reloaded. The corner step below, which needs 0x2, is skipped.
        if ((dirtyFlags & 0x3L) != 0L) {
            ShapeableImageView imageView = this.previewImage;
            if (imageSource == null) {
                // With no source, a request whose data is the integer 0 goes through Coil's loader
                // from Coil.imageLoader, so the target still receives a request.
                Integer emptyResource = 0;
                ImageLoader loader = Coil.imageLoader(imageView.getContext());
                ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
                builder.data(emptyResource);
                builder.target(imageView);
                loader.enqueue(builder.build());
            } else {
                // The prefix check is case-sensitive because ignoreCase is false. Resource URIs
                // are parsed into a Uri, and other strings go to the loader as plain strings; both
                // use ImageEditorConfig.imageLoader.
                if (StringsKt.startsWith(imageSource, "android.resource://", false)) {
                    Uri uri = Uri.parse(imageSource);
                    ImageLoader loader = ImageEditorConfig.imageLoader;
                    ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
                    builder.data(uri);
                    builder.target(imageView);
                    loader.enqueue(builder.build());
                } else {
                    ImageLoader loader = ImageEditorConfig.imageLoader;
                    ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
                    builder.data(imageSource);
                    builder.target(imageView);
                    loader.enqueue(builder.build());
                }
                // A redraw is requested only when there is a source.
                imageView.invalidate();
            }
            // Visibility is applied even when the item is null, using the default 0.
            this.previewView.setVisibility(ieVisible);
        }
        // Only a full refresh (bit 0x2) reapplies the corner radius from the
        // overlay_mask_item_preview_radius dimension. setItem alone leaves the radius untouched.
        if ((dirtyFlags & 0x2L) != 0L) {
            ViewUtils.setCornerRadius(this.previewImage,
                    this.previewImage.getResources().getDimension(R.dimen.overlay_mask_item_preview_radius));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setItem(MaskItem Item) {
        // The field is written before the flag is raised, so the rebind that follows reads the new
        // item.
        this.mItem = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // notifyChange alerts property listeners on this binding. requestRebind then schedules
        // executeBindings.
        notifyChange();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // setItem is the only way to supply the item; this generic setter rejects every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
