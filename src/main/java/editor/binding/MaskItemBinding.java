/*
 * Binds one overlay mask list item: it maps the inflated item layout to a preview image, a
 * progress overlay and a progress label, and on each rebind fills them from the
 * OverlayItemViewState held in maskData. setMaskData stores the state, sets bit 1 of dirtyFlags
 * and requests a rebind, while invalidateAll sets bit 2. executeBindings takes and clears the
 * flags under the object's lock. When either bit was set, it derives the image URL, the overlay
 * visibility and a percent label from the item's download state.
 */
package editor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.NoWhenBranchMatchedException;
import com.bramerel.editor.base_model.DownloadFileState;
import com.bramerel.editor.evtenex.R;
import overlaypacklist.OverlayItemViewState;

import bindingutils.ImageBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class MaskItemBinding extends MaskItemBindingBase {
    /**
     * Maps the layoutOverlay view id to a slot index for mapBindings, so views found by id land in
     * the bindings array.
     */
    public static final SparseIntArray ids;
    public final LinearLayout layoutOverlay;
    public final AppCompatTextView progressText;
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first
     * executeBindings. Bit 1 means maskData changed and bit 2 means a full invalidate.
     */
    public long dirtyFlags = -1;

    static {
        ids = new SparseIntArray();
        ids.put(R.id.layoutOverlay, 4);
    }

    public MaskItemBinding(final DataBindingComponent component, final View root) {
        // mapBindings walks the root's view tree into a five-slot array, which the private
        // constructor then casts by index.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, ids));
    }

    private MaskItemBinding(final DataBindingComponent component, final View root, final Object[] bindings) {
        super(component, root, (AppCompatImageView) bindings[1]);
        // Clears the tags once the views have been located through them, leaving the plain view
        // tags unused.
        previewImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        layoutOverlay = (LinearLayout) bindings[2];
        layoutOverlay.setTag(null);
        progressText = (AppCompatTextView) bindings[3];
        progressText.setTag(null);
        // Registering this binding on the root under R.id.dataBinding lets it be fetched from the
        // view later.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty so the first pass binds the current maskData, which stays null
        // until setMaskData is called.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags; bit 2 alone still passes the mask of 3 in
            // executeBindings.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock means a setMaskData that lands after this point sets
        // bit 1 again and is applied on the next pass rather than lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Works on a local copy, so one pass sees a single state even if setMaskData replaces the
        // field meanwhile.
        final OverlayItemViewState maskData = this.maskData;
        int visibleProgress = 0;
        String overlayPreviewUrl = null;
        // Nonzero when maskData changed (bit 1) or everything was invalidated (bit 2).
        final long l = (dirtyFlags & 3);
        String progressLabel;
        if (l != 0 && maskData != null) {
            overlayPreviewUrl = maskData.overlayItemEntity.getOverlayPreviewUrl();
            final DownloadFileState downloadFileState = maskData.overlayDownloadFileState;
            // The progress overlay is shown (VISIBLE) only while a download is started or running, otherwise INVISIBLE.
            if (downloadFileState instanceof DownloadFileState.Completed) {
                visibleProgress = 4;
            } else if (downloadFileState instanceof DownloadFileState.Downloading) {
                visibleProgress = 0;
            } else if (downloadFileState instanceof DownloadFileState.Failed) {
                visibleProgress = 4;
            } else if (downloadFileState instanceof DownloadFileState.Started) {
                visibleProgress = 0;
            } else {
                // A null state falls through to INVISIBLE, and a non-null state of any other type
                // is rejected.
                if (downloadFileState != null) {
                    throw new NoWhenBranchMatchedException();
                }
                visibleProgress = 4;
            }
            float progressPercentageInFloat = 0.0f;
            if (downloadFileState != null) {
                if (downloadFileState instanceof DownloadFileState.Completed) {
                    progressPercentageInFloat = 100.0f;
                } else if (downloadFileState instanceof DownloadFileState.Downloading) {
                    final DownloadFileState.Downloading downloading = (DownloadFileState.Downloading) downloadFileState;
                    // Example: 512 of 2048 bytes read gives 512 / 2048 * 100 = 25.0. A
                    // contentLength of 0 or less yields 0 instead of dividing by it.
                    progressPercentageInFloat = downloading.getContentLength() > 0 ? (float) downloading.getTotalReadBytes() / downloading.getContentLength() * 100.0f : 0.0f;
                } else if (!(downloadFileState instanceof DownloadFileState.Failed) && !(downloadFileState instanceof DownloadFileState.Started)) {
                    throw new NoWhenBranchMatchedException();
                }
            }
            // The percent sign comes first and the value is truncated, so 99.7 becomes "%99".
            // Completed gives "%100" and a null state gives "%0".
            progressLabel = new StringBuilder().append('%').append((int) progressPercentageInFloat).toString();
        } else {
            progressLabel = null;
        }
        // Views are touched only when a relevant bit was set, so a pass with no dirty bits leaves
        // them unchanged.
        if (l != 0) {
            ImageBindingAdapters.setImageUrl(previewImage, overlayPreviewUrl);
            layoutOverlay.setVisibility(visibleProgress);
            TextViewBindingAdapter.setText(progressText, progressLabel);
        }
    }

    @Override
    public final void setMaskData(final OverlayItemViewState maskData) {
        // The field is written outside the lock; setting the flag below is what makes the next
        // executeBindings pick it up.
        this.maskData = maskData;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // notifyChange informs registered property-change callbacks, and requestRebind schedules
        // executeBindings.
        notifyChange();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable can be set by id, so callers must use setMaskData directly.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }
}
