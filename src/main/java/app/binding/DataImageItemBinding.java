/*
 * Binds one data-image grid cell, made of a full image, a thumbnail and a progress label, to a
 * DataImageItemViewState. setDataImage sets dirty bit 1 and invalidateAll sets bit 2, and each
 * then calls requestRebind. The rebind reaches executeBindings, which takes and clears the bits
 * under the lock and updates only the views those bits cover. Bit 1 or bit 2 refreshes the image
 * URL, progress text and visibility from the state, while only bit 2 reapplies the corner radius.
 * The constructor sets every view field before its invalidateAll call, because the first pass
 * reads those fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.NoWhenBranchMatchedException;
import com.google.android.material.imageview.ShapeableImageView;
import com.bramerel.editor.base_model.DownloadFileState;
import com.bramerel.editor.base_util.view.SquareLayout;
import com.bramerel.editor.evtenex.R;

import app.dataimage.ui.DataImageItemViewState;
import bindingutils.ImageBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.analytics2.ViewUtils;

public final class DataImageItemBinding extends DataImageItemBindingBase {
    public final ShapeableImageView imageView;
    public final AppCompatTextView progressText;
    public final ShapeableImageView thumbnailView;
    /**
     * Bit 1 marks a new view state and bit 2 a full refresh, and zero means no pass is pending. It
     * is read and written only inside synchronized (this).
     */
    public long dirtyFlags;

    public DataImageItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        // -1 sets every bit for the moment; the invalidateAll call at the end of the constructor
        // narrows it to bit 2.
        this.dirtyFlags = -1L;
        // Asks for 4 slots, which the casts below read as the SquareLayout root at 0, the main
        // image at 1, the thumbnail at 2 and the progress text at 3.
        Object[] bindings = ViewDataBinding.mapBindings(component, root, 4, null, null);
        SquareLayout layout = (SquareLayout) bindings[0];
        layout.setTag(null);
        ShapeableImageView iv = (ShapeableImageView) bindings[1];
        iv.setTag(null);
        this.imageView = iv;
        ShapeableImageView iv2 = (ShapeableImageView) bindings[2];
        iv2.setTag(null);
        this.thumbnailView = iv2;
        AppCompatTextView tv = (AppCompatTextView) bindings[3];
        tv.setTag(null);
        this.progressText = tv;
        // Tags the root with this binding so that a later bind on the same view returns this
        // instance instead of building another.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with bit 2 alone, which both masks in executeBindings (3
            // and 2) include, so the next pass updates everything.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        String text;
        int vis = 0;
        // Taking and clearing the bits under the lock means a setDataImage during this pass sets a
        // fresh bit and starts another pass, so its change is not lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DataImageItemViewState state = this.dataImage;
        String str = null;
        // Mask 3 catches a new state (1) or a full refresh (2). For example, flags 1 refreshes the
        // content but skips the corner radius below.
        long mask = 3L & flags;
        if (mask == 0) {
            text = null;
        } else if (state == null) {
            text = null;
        } else {
            str = state.dataImageItemEntity.getDataImagePreviewUrl();
            DownloadFileState downloadState = state.maskDownloadFileState;
            // 4 is View.INVISIBLE and 0 is View.VISIBLE, so the thumbnail and label show only
            // while a download is Started or Downloading, and a null download state hides them.
            int bVisibility = 4;
            if (downloadState == null) {
                vis = bVisibility;
            } else {
                if (downloadState instanceof DownloadFileState.Completed) {
                    bVisibility = 4;
                } else if (downloadState instanceof DownloadFileState.Downloading) {
                    bVisibility = 0;
                } else if (downloadState instanceof DownloadFileState.Failed) {
                    bVisibility = 4;
                } else if (downloadState instanceof DownloadFileState.Started) {
                    bVisibility = 0;
                } else {
                    // Any other DownloadFileState subtype throws here, so a new subtype needs a
                    // branch both here and in the percent chain below.
                    throw new NoWhenBranchMatchedException();
                }
                vis = bVisibility;
            }
            float percent = 0.0F;
            if (downloadState == null) {
                percent = 0.0F;
            } else {
                if (downloadState instanceof DownloadFileState.Completed) {
                    percent = 100.0F;
                } else if (downloadState instanceof DownloadFileState.Downloading) {
                    float readBytes = ((DownloadFileState.Downloading) downloadState).getTotalReadBytes();
                    // Example: 512 of 2048 bytes gives 25.0. An unknown content length (-1 or 0)
                    // gives 0.
                    percent = ((DownloadFileState.Downloading) downloadState).getContentLength() > 0 ? (readBytes / ((DownloadFileState.Downloading) downloadState).getContentLength()) * 100.0F : 0.0F;
                } else if (downloadState instanceof DownloadFileState.Failed) {
                    percent = 0.0F;
                } else if (downloadState instanceof DownloadFileState.Started) {
                    percent = 0.0F;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }
            // The label is '%' followed by the percent truncated to a whole number. For example,
            // 25.9 becomes "%25" and Completed gives "%100".
            StringBuilder builder = new StringBuilder().append('%');
            text = builder.append((int) percent).toString();
        }
        if (mask != 0) {
            ImageBindingAdapters.setImageUrl(this.imageView, str);
            // The same vis drives both the thumbnail and the progress label, so they always appear
            // and disappear together.
            this.thumbnailView.setVisibility(vis);
            TextViewBindingAdapter.setText(this.progressText, text);
            AppCompatTextView pText = this.progressText;
            pText.setVisibility(vis);
        }
        // Only a full refresh reapplies the corner radius, because its value comes from a
        // dimension resource and not from the state.
        mask = 2L & flags;
        if (mask != 0) {
            ShapeableImageView iv = this.imageView;
            android.content.res.Resources res = iv.getResources();
            int id = R.dimen.item_data_image_corner_radius;
            float dimension = res.getDimension(id);
            ViewUtils.setCornerRadius(iv, dimension);
        }
    }

    @Override
    public final void setDataImage(DataImageItemViewState state) {
        // The field is written before the bit is set, so the pass that requestRebind schedules
        // reads the new state.
        this.dataImage = state;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so this binding takes no variable through the generic setter
        // and callers must use setDataImage.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark this binding dirty.
        return false;
    }
}
