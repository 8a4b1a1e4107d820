/*
 * Declares the binding for the rename-project dialog. Its fields reference the cancel and confirm
 * texts, the name input, the dialog layout and a divider, plus the bound
 * UpdateProjectNameDialogFragmentViewState. The static inflate and bind overloads create or attach
 * an instance for the dialog_update_project_name layout, with the component-less overloads passing
 * DataBindingUtil's default component on. The generated subclass implements setProject, and the
 * bound state decides whether the confirm action is enabled.
 */
package app.projects.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.projects.hilt.UpdateProjectNameDialogFragmentViewState;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.bramerel.editor.evtenex.R;

public abstract class RenameProjectBinding extends ViewDataBinding {

    public static final int ROOT_VIEW_INDEX = 0;
    public final AppCompatTextView actionCancel;

    public final AppCompatTextView actionConfirm;

    public final ConstraintLayout dialogLayout;
    public final View divider;
    public final AppCompatEditText nameInput;

    public UpdateProjectNameDialogFragmentViewState project;

    public RenameProjectBinding(Object obj, View root, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatEditText appCompatEditText, ConstraintLayout constraintLayout, View view) {
        // The 0 is the local field count, so no observable fields are tracked.
        super(obj, root, ROOT_VIEW_INDEX);
        this.actionCancel = appCompatTextView;
        this.actionConfirm = appCompatTextView2;
        this.nameInput = appCompatEditText;
        this.dialogLayout = constraintLayout;
        this.divider = view;
    }

    public abstract void setProject(UpdateProjectNameDialogFragmentViewState projectItemEntity);

    @NonNull
    public static RenameProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RenameProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the view is added to root; with false, root is used only for
        // layout parameters.
        return ViewDataBinding.<RenameProjectBinding>inflateInternal(inflater, R.layout.dialog_update_project_name, root, attachToRoot, component);
    }

    @NonNull
    public static RenameProjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RenameProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached.
        return ViewDataBinding.<RenameProjectBinding>inflateInternal(inflater, R.layout.dialog_update_project_name, null, false, component);
    }

    public static RenameProjectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RenameProjectBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from dialog_update_project_name and casts the result.
        return (RenameProjectBinding)bind(component, view, R.layout.dialog_update_project_name);
    }
}
