/*
 * Declares the data-binding holder for one project list row. It keeps typed references to the
 * row's options button, name and size texts, preview image and preview view, plus the bound
 * ProjectListItemViewState. The generated subclass fills these views from the layout and
 * implements setProjectItem to store the state and schedule a rebind.
 */
package app.projects.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.bramerel.editor.feature_projects.view.ProjectItemPreviewView;

import app.navigation.ProjectListItemViewState;

public abstract class ProjectItemBinding extends ViewDataBinding {

    public final AppCompatImageView optionsButton;
    public final AppCompatTextView nameText;
    public final AppCompatTextView sizeText;
    public final ShapeableImageView previewImage;
    public final ProjectItemPreviewView previewView;
    public ProjectListItemViewState item;

    public ProjectItemBinding(Object obj, View root, AppCompatImageView appCompatImageView, ShapeableImageView shapeableImageView, ProjectItemPreviewView projectItemPreviewView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        // The 0 is ViewDataBinding's local field count, so this binding observes no observable
        // fields.
        super(obj, root, 0);
        this.optionsButton = appCompatImageView;
        this.previewImage = shapeableImageView;
        this.previewView = projectItemPreviewView;
        this.nameText = appCompatTextView;
        this.sizeText = appCompatTextView2;
    }

    public abstract void setProjectItem(ProjectListItemViewState projectListItemViewState);
}
