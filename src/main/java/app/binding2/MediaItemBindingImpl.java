/*
 * Shows a background image preview with a download progress overlay. executeBindings loads the
 * item's preview URL, derives the visibility of the overlay and the percent text from the mask
 * download state, and writes a percent label. setMediaItem sets dirty bit 0x1 and invalidateAll
 * sets 0x2. Either bit reruns the image, visibility and text, while the corner radius comes from
 * resources and is applied only when 0x2 is set. A state outside Completed, Failed, Downloading
 * and Started raises NoWhenBranchMatchedException mid-pass, before any view is written.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.NoWhenBranchMatchedException;
import com.bramerel.editor.base_model.DownloadFileState;
import com.bramerel.editor.evtenex.R;

import bindingutils.ImageBindingAdapters;
import app.hilt.fragments.BackgroundImageItemViewState;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.analytics2.ViewUtils;

public final class MediaItemBindingImpl extends MediaItemBinding  {
    public final com.google.android.material.imageview.ShapeableImageView imagePreview;
    public final com.google.android.material.imageview.ShapeableImageView progressOverlay;
    public final androidx.appcompat.widget.AppCompatTextView progressText;

    public MediaItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots without an id map: the root at 0, the preview at 1, the overlay at 2 and the
        // percent text at 3, all found by binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private MediaItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        ((com.bramerel.editor.base_util.view.SquareLayout) bindings[0]).setTag(null);
        this.imagePreview = (com.google.android.material.imageview.ShapeableImageView) bindings[1];
        this.imagePreview.setTag(null);
        this.progressOverlay = (com.google.android.material.imageview.ShapeableImageView) bindings[2];
        this.progressOverlay.setTag(null);
        this.progressText = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.progressText.setTag(null);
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
            // Sets 0x2, which selects both the 0x3 blocks and the corner-radius block.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setMediaItem(BackgroundImageItemViewState mediaItem) {
        this.mMediaItem = mediaItem;
        synchronized(this) {
            // Only 0x1 is added, so calling the setter alone never reapplies the corner radius.
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means a setter called during this pass
            // leaves its bit for the next one.
            mDirtyFlags = 0;
        }
        BackgroundImageItemViewState mediaItem = mMediaItem;
        // 0 is View.VISIBLE, so a null item, and the Downloading and Started states, leave the
        // overlay and the text visible.
        int mediaItemMaskDownloadFileStateIsVisible = 0;
        java.lang.String mediaItemBackgroundImageItemEntityBackgroundImagePreviewUrl = null;
        com.bramerel.editor.base_model.DownloadFileState mediaItemMaskDownloadFileState = null;
        java.lang.String mediaItemPercentText = null;
        // Progress in percent; it stays 0 for Started, for Failed, for a null state and for a null
        // item.
        float mediaItemMaskDownloadFileState1 = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (mediaItem != null) {
                    mediaItemBackgroundImageItemEntityBackgroundImagePreviewUrl = mediaItem.backgroundImageItemEntity.getBackgroundImagePreviewUrl();
                    mediaItemMaskDownloadFileState = mediaItem.maskDownloadFileState;

                    // Progress is shown only while a download is started or running
                    if (mediaItemMaskDownloadFileState instanceof DownloadFileState.Completed
                            || mediaItemMaskDownloadFileState instanceof DownloadFileState.Failed) {
                        // Finished downloads, successful or not, hide the overlay and the percent
                        // text.
                        mediaItemMaskDownloadFileStateIsVisible = View.INVISIBLE;
                    } else if (!(mediaItemMaskDownloadFileState instanceof DownloadFileState.Downloading)
                            && !(mediaItemMaskDownloadFileState instanceof DownloadFileState.Started)) {
                        if (mediaItemMaskDownloadFileState != null) {
                            // A non-null state of any other subtype ends the pass here.
                            throw new NoWhenBranchMatchedException();
                        }
                        // A null download state hides the progress the same way a finished one
                        // does.
                        mediaItemMaskDownloadFileStateIsVisible = View.INVISIBLE;
                    }

                    if (mediaItemMaskDownloadFileState != null) {
                        if (mediaItemMaskDownloadFileState instanceof DownloadFileState.Completed) {
                            // Completed always shows 100, whatever the byte counts are.
                            mediaItemMaskDownloadFileState1 = 100.0F;
                        } else if (mediaItemMaskDownloadFileState instanceof DownloadFileState.Downloading) {
                            DownloadFileState.Downloading downloading = (DownloadFileState.Downloading) mediaItemMaskDownloadFileState;
                            // The float cast comes before the division, so the ratio is not
                            // truncated: 512 of 2048 bytes gives 25.0. An unknown content length
                            // (-1 or 0) gives 0.
                            mediaItemMaskDownloadFileState1 = downloading.getContentLength() > 0 ? (float) downloading.getTotalReadBytes() / downloading.getContentLength() * 100.0F : 0.0F;
                        } else if (!(mediaItemMaskDownloadFileState instanceof DownloadFileState.Failed)
                                && !(mediaItemMaskDownloadFileState instanceof DownloadFileState.Started)) {
                            // Failed and Started keep 0; any other subtype throws, as in the
                            // visibility check above.
                            throw new NoWhenBranchMatchedException();
                        }
                    }

                    // The int cast truncates: 1023 of 2048 bytes gives 49.95 and the text "%49",
                    // and Completed gives "%100". A null item skips this line, leaving the text
                    // null.
                    mediaItemPercentText = new StringBuilder().append('%').append((int) mediaItemMaskDownloadFileState1).toString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Called with a null URL when there is no item.
            ImageBindingAdapters.loadImage(this.imagePreview, mediaItemBackgroundImageItemEntityBackgroundImagePreviewUrl);
            this.progressOverlay.setVisibility(mediaItemMaskDownloadFileStateIsVisible);
            TextViewBindingAdapter.setText(this.progressText, mediaItemPercentText);
            this.progressText.setVisibility(mediaItemMaskDownloadFileStateIsVisible);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Depends only on resources, so it runs only after invalidateAll, including the one in
            // the constructor.
            ViewUtils.setCornerRadius(this.imagePreview, this.imagePreview.getResources().getDimension(R.dimen.item_background_color_corner_radius));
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
