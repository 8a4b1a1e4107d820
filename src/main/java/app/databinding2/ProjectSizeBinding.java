/*
 * Exposes the views of the project-size screen inflated from
 * R.layout.fragment_create_project_size, plus a ProjectSizeList item set through the abstract
 * setItem. The static inflate and bind helpers are the entry points. The short overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which inflate or bind that
 * layout through ViewDataBinding and return the result typed as this class.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.bramerel.editor.evtenex.ui.main.create.view.CreateProjectSizePreviewView;

import app.ui.base.ProjectSizeList;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.bramerel.editor.evtenex.R;

public abstract class ProjectSizeBinding extends ViewDataBinding {

  public static final int DEFAULT;

  public final AppBarLayout appBar;

  public final AppCompatImageView closeButton;

  public final AppCompatImageView confirmButton;

  public final CreateProjectSizePreviewView previewView;

  public final RecyclerView sizeList;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView titleText;

  /**
   * Assigning this public field directly skips whatever rebind the subclass's setItem schedules.
   */
  public ProjectSizeList item;

  /**
   * A subclass must pass views in this parameter order, which differs from the order the fields
   * are declared in.
   */
  public ProjectSizeBinding(Object _bindingComponent, View _root,
      AppBarLayout appBar, AppCompatImageView closeButton, AppCompatImageView confirmButton,
      CreateProjectSizePreviewView previewView, RecyclerView sizeList,
      AppCompatTextView titleText, AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, 0);
    this.appBar = appBar;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.previewView = previewView;
    this.sizeList = sizeList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setItem(ProjectSizeList item);

  static {
    DEFAULT = 0;
  }

  /**
   * When attachToRoot is true, the inflated view is added to root; root may be null.
   */
  @NonNull
  public static ProjectSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
    boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProjectSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
    boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProjectSizeBinding>inflateInternal(inflater, R.layout.fragment_create_project_size, root, attachToRoot, component);
  }

  @NonNull
  public static ProjectSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProjectSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned view is not attached to any container.
    return ViewDataBinding.<ProjectSizeBinding>inflateInternal(inflater, R.layout.fragment_create_project_size, null, false, component);
  }

  public static ProjectSizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProjectSizeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds through ViewDataBinding with this layout id, so the view should come from
    // fragment_create_project_size for the returned binding to match it.
    return (ProjectSizeBinding)bind(component, view, R.layout.fragment_create_project_size);
  }
}
