/*
 * Renders one project size choice from a ProjectSizeItem. setSocialMediaState stores the item,
 * sets dirty bit 1 and requests a rebind. executeBindings takes the flags and clears them under
 * the lock; when bit 1 or 2 was set, it decides which of icon and ratio text is visible, tints
 * both white or light gray by selection, and shows the selection indicator for a selected item.
 * Hidden views use INVISIBLE (4), so they keep their space in the layout.
 */
package app.databinding2;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerel.editor.base_model.SocialMediaProjectSizeKt;
import com.bramerel.editor.evtenex.R;

import app.ui.base.ProjectSizeItem;
import colors.ColorResolver;
import bindingutils.ImageBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class SocialMediaItemBindingImpl extends SocialMediaItemBinding {
    /**
     * Only itemLayout is found by id (slot 4). Slots 0 to 3 come from binding tags, and slot 0 is
     * the root, used as previewLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    /**
     * The tagged view in slot 1; it is not part of the base class and only this implementation
     * controls its visibility.
     */
    public final View selectionIndicator;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.itemLayout, 4);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public SocialMediaItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    private SocialMediaItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (AppCompatImageView) objArr[2], (ConstraintLayout) objArr[4], (ConstraintLayout) objArr[0], (AppCompatTextView) objArr[3]);
        this.mDirtyFlags = -1L;
        this.socialMediaIcon.setTag(null);
        this.selectionIndicator = (View) objArr[1];
        this.selectionIndicator.setTag(null);
        this.previewLayout.setTag(null);
        this.socialMediaText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setSocialMediaState(ProjectSizeItem socialMediaState) {
        this.mSocialMediaState = socialMediaState;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProjectSizeItem projectSizeItem = this.mSocialMediaState;
        String str = null;
        int iconVisibility = 0;
        long j2 = j & 3L;
        int iconResource;
        int selectionVisibility;
        int color;
        int textVisibility;
        if (j2 != 0L && projectSizeItem != null) {
            iconResource = projectSizeItem.projectSize.getSocialMediaIcon();
            // An unselected item hides the indicator with INVISIBLE (4).
            selectionVisibility = projectSizeItem.selected ? 0 : 4;
            // The icon is visible only when the size has a nonzero icon resource.
            int visibleWithIcon = projectSizeItem.projectSize.getSocialMediaIcon() != 0 ? 0 : 4;
            str = SocialMediaProjectSizeKt.getRatioIconicText(projectSizeItem.projectSize);
            Context context = getRoot().getContext();
            // Kotlin's check throws if the context taken from the root view is null.
            Intrinsics.checkNotNullParameter(context, "context");
            // Example: a selected size with a nonzero icon gives the icon VISIBLE and tinted
            // white, the text INVISIBLE and the indicator VISIBLE. An unselected size without an
            // icon gives the icon INVISIBLE, the text VISIBLE in light gray and the indicator
            // INVISIBLE.
            color = ColorResolver.getColor(context, projectSizeItem.selected ? R.color.white : R.color.color_gray_light);
            // The ratio text is shown only when the size has no social media icon
            if (projectSizeItem.projectSize.getSocialMediaIcon() != 0) {
                iconVisibility = 4;
            }
            textVisibility = iconVisibility;
            iconVisibility = visibleWithIcon;
        } else {
            // With a null item every view stays visible, the colour is 0 (fully transparent), the
            // text is null and the icon resource is 0.
            iconResource = 0;
            selectionVisibility = 0;
            textVisibility = 0;
            color = 0;
        }
        if (j2 != 0L) {
            this.socialMediaIcon.setVisibility(iconVisibility);
            ImageView imageView = this.socialMediaIcon;
            Intrinsics.checkNotNullParameter(imageView, "imageView");
            // SRC_IN keeps the icon's shape and replaces its pixels with the selection colour.
            imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            ImageBindingAdapters.setImageResource(this.socialMediaIcon, iconResource);
            this.selectionIndicator.setVisibility(selectionVisibility);
            TextViewBindingAdapter.setText(this.socialMediaText, str);
            // The text uses the same colour as the icon tint, so both follow the selection state
            // together.
            this.socialMediaText.setTextColor(color);
            this.socialMediaText.setVisibility(textVisibility);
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
