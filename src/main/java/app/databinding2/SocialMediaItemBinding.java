/*
 * Holds a project size item's icon, its two layouts, its text and the last ProjectSizeItem given
 * to it. The concrete subclass uses that item to choose between the icon and the ratio text and to
 * colour them by selection.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.base.ProjectSizeItem;

public abstract class SocialMediaItemBinding extends ViewDataBinding {

    public final ConstraintLayout socialMediaLayout;

    public ProjectSizeItem mSocialMediaState;

    public final ConstraintLayout previewLayout;
    public final AppCompatImageView socialMediaIcon;
    public final AppCompatTextView socialMediaText;

    public abstract void setSocialMediaState(ProjectSizeItem projectSizeItem);

    /**
     * The argument order is icon, socialMediaLayout, previewLayout, text. The two layouts share a
     * type, so swapping them still compiles.
     */
    public SocialMediaItemBinding(Object obj, View view, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AppCompatTextView appCompatTextView) {
        super(obj, view, 0);
        this.socialMediaIcon = appCompatImageView;
        this.socialMediaLayout = constraintLayout;
        this.previewLayout = constraintLayout2;
        this.socialMediaText = appCompatTextView;
    }
}
