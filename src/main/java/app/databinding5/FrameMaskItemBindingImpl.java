/*
 * Binds one frame-mask grid cell to a FrameMaskItemViewState: a preview image, a progress
 * container and a percentage label. setItem stores the state and sets dirty bit 0x1, invalidateAll
 * sets bit 0x2, and both request a rebind. executeBindings later takes and clears the flags under
 * the object lock. If either bit was set, it writes the image URL, the container visibility and
 * the progress text into the three bound views, deriving the last two from the item's download
 * state.
 */
package app.databinding5;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.NoWhenBranchMatchedException;
import com.bramerel.editor.base_model.DownloadFileState;
import com.bramerel.editor.base_util.view.SquareLayout;
import com.bramerel.editor.evtenex.R;

import bindingutils.ImageBindingAdapters;
import frame.mask.FrameMaskItemViewState;

public final class FrameMaskItemBindingImpl extends FrameMaskItemBinding {
    /**
     * Starts with every bit set, so a binding is pending even before the constructor's
     * invalidateAll narrows the flags to 0x2. Bit 0x1 marks a new item and 0x2 a full rebind.
     */
    public long mDirtyFlags = -1;
    public final AppCompatImageView mboundView1;
    public final LinearLayout mboundView2;
    public final AppCompatTextView mboundView3;

    public FrameMaskItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The layout has four bound views, and mapBindings returns them by slot, with slot 0 being
        // the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private FrameMaskItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        ((SquareLayout) bindings[0]).setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        // Tagging the root with this binding lets the framework find the binding from the view.
        // The setTag(null) calls above clear the layout tags that mapBindings used to locate each
        // view.
        root.setTag(R.id.dataBinding, this);
        // Queues a first bind so the views are filled even if setItem is never called. With no
        // item they get a null URL, a visible container and null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setItem(FrameMaskItemViewState Item) {
        this.item = Item;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 full-rebind bit instead of replacing it.
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock means a setItem that arrives during
            // the bind sets a fresh bit and triggers another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FrameMaskItemViewState item = this.item;
        int mboundView2ViewGONE = 0;
        String imageUrl = null;
        // Either bit, a new item or a full rebind, makes the views update.
        long itemDirtyFlags = dirtyFlags & 0x3L;
        String progressValue;

        if (itemDirtyFlags != 0 && item != null) {
            imageUrl = item.frameMaskItemEntity.getIxmeRixPreviewUrl();
            DownloadFileState downloadFileState = item.maskDownloadFileState;
            // The progress overlay stays visible only while the download is started or running
            if (!(downloadFileState instanceof DownloadFileState.Completed)) {
                if (!(downloadFileState instanceof DownloadFileState.Downloading)) {
                    if (!(downloadFileState instanceof DownloadFileState.Failed)) {
                        if (!(downloadFileState instanceof DownloadFileState.Started)) {
                            if (downloadFileState != null) {
                                throw new NoWhenBranchMatchedException();
                            }
                            mboundView2ViewGONE = View.INVISIBLE;
                        }
                    } else {
                        mboundView2ViewGONE = View.INVISIBLE;
                    }
                }
            } else {
                mboundView2ViewGONE = View.INVISIBLE;
            }
            // A Failed, Started or null state leaves this at 0.
            float percentage = 0.0F;
            if (downloadFileState != null) {
                if (downloadFileState instanceof DownloadFileState.Completed) {
                    percentage = 100.0F;
                } else if (downloadFileState instanceof DownloadFileState.Downloading) {
                    DownloadFileState.Downloading downloading = (DownloadFileState.Downloading) downloadFileState;
                    // Requiring a positive length avoids dividing by zero when the size is unknown
                    // or empty. For example, 512 of 2048 bytes read gives 0.25 × 100 = 25.
                    percentage = downloading.getContentLength() > 0 ? (float) downloading.getTotalReadBytes() / downloading.getContentLength() * 100.0F : 0.0F;
                } else if (!(downloadFileState instanceof DownloadFileState.Failed) && !(downloadFileState instanceof DownloadFileState.Started)) {
                    throw new NoWhenBranchMatchedException();
                }
            }
            // The int cast truncates, so 99.9 shows as "%99", and a completed download reads
            // "%100".
            progressValue = new StringBuilder().append('%').append((int) percentage).toString();
        } else {
            progressValue = null;
        }
        if (itemDirtyFlags != 0) {
            // This write also runs when item is null, resetting the cell to a null image and null
            // text.
            ImageBindingAdapters.loadImage(this.mboundView1, imageUrl);
            this.mboundView2.setVisibility(mboundView2ViewGONE);
            TextViewBindingAdapter.setText(this.mboundView3, progressValue);
        }
    }

    /**
     * No variable ids are accepted through the generic setter, so item can be set only through
     * setItem.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
