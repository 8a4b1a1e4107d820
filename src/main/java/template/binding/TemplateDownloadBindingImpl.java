/*
 * Turns a TemplateDownloaderDialogViewState into the dialog's bordered preview image and progress
 * title. setData and invalidateAll set bits in dirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and, if bit 1 or 2 is set, rebuilds both view
 * values from the current state. The border width, corner radius, color and title string come from
 * the root view's context at bind time.
 */
package template.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.templates.downloader.TemplateDownloaderDialogViewState;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.bramerel.editor.base_util.view.borderimage.BorderedImageView;
import com.bramerel.editor.evtenex.R;

import borderimage.BorderImageData;
import colors.ColorResolver;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class TemplateDownloadBindingImpl extends TemplateDownloadBinding {
    /**
     * Maps view ids to slots in the array that mapBindings returns: the progress bar goes to slot
     * 3 and the cancel button to slot 4.
     */
    public static final SparseIntArray progressLabels = new SparseIntArray();
    /**
     * Bit 1 means the state changed and bit 2 means a full rebind. The starting value of -1 marks
     * everything pending until the constructor sets it to 2.
     */
    public long dirtyFlags = -1L;

    static {
        progressLabels.put(R.id.progressBarDownloadingTemplate, 3);
        progressLabels.put(R.id.buttonCancelDownloading, 4);
    }

    public TemplateDownloadBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, progressLabels));
    }

    // Takes the views mapped from the layout once, so they are looked up a single time.
    private TemplateDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slot 4, the view with id buttonCancelDownloading, becomes container. Slot 1 is the
        // image, slot 2 the title and slot 3 the progress bar.
        super(bindingComponent, root, (FrameLayout) views[4], (BorderedImageView) views[1], (LinearProgressIndicator) views[3], (AppCompatTextView) views[2]);
        this.previewImage.setTag((Object) null);
        ((ConstraintLayout) views[0]).setTag((Object) null);
        this.titleText.setTag((Object) null);
        // Stores the binding on its root view so it can be looked up from that view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Flags are read and cleared together under the lock; a setData call after this point
            // sets a fresh bit and gets its own rebind.
            this.dirtyFlags = 0L;
        }
        TemplateDownloaderDialogViewState templateDownloaderViewState = this.data;
        BorderImageData borderImageData = null;
        // Only bits 1 and 2 count. For example, flags of 2 after construction, or 1 after setData,
        // both give a non-zero value and update the views.
        long changed = flags & 3;
        String progressTitle;
        if (changed != 0 && templateDownloaderViewState != null) {
            Context context = getRoot().getContext();
            Intrinsics.checkNotNullParameter(context, "context");
            borderImageData = new BorderImageData(templateDownloaderViewState.getTemplateItemDownloadState().getTemplateItemEntity().getTemplatePreviewUrl(),
                    context.getResources().getDimension(R.dimen.template_preview_border_width),
                    context.getResources().getDimension(R.dimen.template_preview_corner_radius),
                    ColorResolver.getColor(context, R.color.color_template_preview_border),
                    ColorResolver.getColor(context, R.color.color_template_preview_border),
                    templateDownloaderViewState.getTemplateItemDownloadState().getTemplateItemEntity().getTemplateSize().getProjectWidth(),
                    templateDownloaderViewState.getTemplateItemDownloadState().getTemplateItemEntity().getTemplateSize().getProjectHeight());
            Context titleContext = getRoot().getContext();
            Intrinsics.checkNotNullParameter(titleContext, "context");
            // The progress goes through an (int) cast, so a fractional value such as 42.7 is shown
            // as 42.
            progressTitle = titleContext.getString(R.string.downloading_template_progress_title,
                    String.valueOf((int) templateDownloaderViewState.getDownloadProgress()));
            Intrinsics.checkNotNullExpressionValue(progressTitle, "context.getString(\n     \u2026nt().toString()\n        )");
        } else {
            progressTitle = null;
        }
        // With a null state the title is cleared to null, but the preview image keeps its last
        // data, because borderImageData stays null.
        if (changed != 0) {
            if (borderImageData != null) this.previewImage.setData(borderImageData);
            TextViewBindingAdapter.setText(this.titleText, progressTitle);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags instead of ORing them, so a pending state change folds into the
            // full-rebind bit; both take the same path in executeBindings.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // template.binding.TemplateDownloadBinding
    public final void setData(TemplateDownloaderDialogViewState data) {
        this.data = data;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // notifyChange tells observers of this binding that it changed; requestRebind then
        // schedules executeBindings.
        notifyChange();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled, so the state can only be set through setData.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
