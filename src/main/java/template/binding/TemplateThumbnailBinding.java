/*
 * Abstract binding for a template thumbnail cell, holding its BorderedImageView, root
 * ConstraintLayout and the TemplateItemViewState set through setPreviewItem.
 */
package template.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bramerel.editor.base_util.view.borderimage.BorderedImageView;

import template.packlist.TemplateItemViewState;

public abstract class TemplateThumbnailBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final BorderedImageView previewImage;
    public TemplateItemViewState previewItem;

    public TemplateThumbnailBinding(Object obj, View view, BorderedImageView borderedImageView, ConstraintLayout constraintLayout) {
        // 0 observable local fields are tracked.
        super(obj, view, 0);
        this.previewImage = borderedImageView;
        this.container = constraintLayout;
    }

    public abstract void setPreviewItem(TemplateItemViewState templateItemViewState);
}
