/*
 * Abstract binding for a template preview cell, holding its ShapeableImageView, root
 * ConstraintLayout and the TemplateItemViewState set through setPreviewItem.
 */
package template.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import template.packlist.TemplateItemViewState;

public abstract class TemplatePreviewBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final ShapeableImageView previewImage;
    public TemplateItemViewState previewItem;

    public TemplatePreviewBinding(Object obj, View view, ShapeableImageView shapeableImageView, ConstraintLayout constraintLayout) {
        // 0 observable local fields are tracked.
        super(obj, view, 0);
        this.previewImage = shapeableImageView;
        this.container = constraintLayout;
    }

    public abstract void setPreviewItem(TemplateItemViewState templateItemViewState);
}
