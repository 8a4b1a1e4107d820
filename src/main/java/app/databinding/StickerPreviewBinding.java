/*
 * Shows one sticker's preview image with a download-progress overlay and percent label, driven by
 * the StickerItemViewState passed to setSticker. setSticker stores the state and ORs in dirty bit
 * 0x1, while invalidateAll sets the flags to 0x2. executeBindings takes and clears the flags under
 * the lock. If either bit is set, it derives the image URL, overlay visibility and label text from
 * the state and applies all three. A download state other than Started, Downloading, Completed or
 * Failed throws NoWhenBranchMatchedException.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import kotlin.NoWhenBranchMatchedException;
import com.bramerel.editor.base_model.DownloadFileState;
import com.bramerel.editor.base_util.view.SquareLayout;
import com.bramerel.editor.evtenex.R;

import bindingutils.ImageBindingAdapters;
import sticker.pack.StickerItemViewState;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class StickerPreviewBinding extends StickerPreviewBindingBase {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    VIEW_IDS.put(R.id.layoutSticker, 4);
  }

  public final LinearLayout stickerLayout;

  public final AppCompatTextView progressText;

  public long dirtyFlags = -1;
  public StickerPreviewBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // The array has 5 slots: index 0 is the root, 1 to 3 are the image, overlay and label views,
    // and 4 is the view whose id VIEW_IDS maps to 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
  }

  // Receives the mapped views so they can be handed to the base class.
  private StickerPreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (AppCompatImageView) bindings[1]);
    SquareLayout layoutSticker = (SquareLayout) bindings[4];
    // Clearing the mapping tags leaves these views' tags free once binding is set up.
    this.previewImage.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.stickerLayout = (LinearLayout) bindings[2];
    this.stickerLayout.setTag(null);
    this.progressText = (AppCompatTextView) bindings[3];
    this.progressText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, so a pending 0x1 is replaced. The 0x3 mask in
      // executeBindings still treats 0x2 as a reason to rebind everything.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

    @Override
    public final void setSticker(StickerItemViewState Sticker) {
        this.mSticker = Sticker;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // notifyChange informs listeners of this binding, and requestRebind schedules
        // executeBindings.
        notifyChange();
        requestRebind();
    }

  @Override
  public final void executeBindings() {
    // The flags are copied and zeroed inside the lock, so a setSticker that arrives during this
    // pass sets a fresh bit and is bound on the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    StickerItemViewState sticker = mSticker;
    int stickerLayoutVisibility = 0;
    String stickerStickerItemEntityStickerPreviewUrl = null;
    // 0x1 marks a new sticker and 0x2 a full invalidation. Either one makes all three views
    // update.
    long changedFlags = dirtyFlags & 0x3L;
    String progressPercent;
    // With a null sticker the URL and text stay null and visibility stays 0 (View.VISIBLE), yet
    // the views are still updated below.
    if (changedFlags != 0 && sticker != null) {
        stickerStickerItemEntityStickerPreviewUrl = sticker.stickerItemEntity.getStickerPreviewUrl();
        DownloadFileState downloadState = sticker.downloadState;
        // The progress overlay stays visible only while a download is starting or running.
        if (downloadState instanceof DownloadFileState.Completed
                || downloadState instanceof DownloadFileState.Failed) {
            stickerLayoutVisibility = View.INVISIBLE;
        } else if (!(downloadState instanceof DownloadFileState.Downloading)
                && !(downloadState instanceof DownloadFileState.Started)) {
            // A non-null state matching none of the four known kinds is rejected here. A null
            // state falls through and hides the overlay.
            if (downloadState != null) {
                throw new NoWhenBranchMatchedException();
            }
            stickerLayoutVisibility = View.INVISIBLE;
        }
        // Started, Failed and a null state leave progress at 0, while Completed forces 100.
        float progress = 0.0F;
        if (downloadState != null) {
            if (downloadState instanceof DownloadFileState.Completed) {
                progress = 100.0F;
            } else if (downloadState instanceof DownloadFileState.Downloading) {
                DownloadFileState.Downloading downloading = (DownloadFileState.Downloading) downloadState;
                // Float division, so 512 of 2048 bytes gives 25. An unknown content length (-1 or
                // 0) gives 0.
                progress = downloading.getContentLength() > 0 ? (float) downloading.getTotalReadBytes() / downloading.getContentLength() * 100.0F : 0.0F;
            } else if (!(downloadState instanceof DownloadFileState.Failed)
                    && !(downloadState instanceof DownloadFileState.Started)) {
                throw new NoWhenBranchMatchedException();
            }
        }
        // The sign comes before the number and the value is truncated, not rounded: 25.9 gives
        // "%25" and Completed gives "%100".
        progressPercent = new StringBuilder().append('%').append((int) progress).toString();
    } else {
        progressPercent = null;
    }
    // Views are touched only when a dirty bit was set, so a pass with nothing pending leaves them
    // unchanged.
    if (changedFlags != 0) {
        ImageBindingAdapters.loadImage(this.previewImage, stickerStickerItemEntityStickerPreviewUrl);
        this.stickerLayout.setVisibility(stickerLayoutVisibility);
        TextViewBindingAdapter.setText(this.progressText, progressPercent);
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
