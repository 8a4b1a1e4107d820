/*
 * Declares the binding for the project options dialog. Its fields hold the four option rows, their
 * icon backgrounds, the cancel layout and a divider. The static inflate and bind overloads create
 * or attach an instance for the dialog_project_item_options layout. The overloads without a
 * component pass DataBindingUtil's default component to the ones that take it, and those call
 * ViewDataBinding's inflateInternal or bind with that layout id. No variables are declared, so the
 * binding only exposes views.
 */
package app.projects.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.bramerel.editor.evtenex.R;

public abstract class ProjectOptionsBinding extends ViewDataBinding {

    /**
     * Passed to the ViewDataBinding constructor as its local field count, so no observable fields
     * are tracked.
     */
    public static final int ROOT_VIEW_INDEX = 0;
    public final View backgroundDeleteProjectIcon;
    public final View backgroundExportProjectIcon;
    public final View backgroundOpenEditor;
    public final View backgroundRenameProjectIcon;
    public final ConstraintLayout imageViewCancel;
    public final ConstraintLayout layoutDeleteProject;

    public final ConstraintLayout layoutExportProject;
    public final ConstraintLayout layoutOpenProject;
    public final ConstraintLayout layoutRenameProject;
    public final View viewDivider;

    public ProjectOptionsBinding(Object obj, View root, View view, View view2, View view3, View view4, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, View view5) {
        super(obj, root, ROOT_VIEW_INDEX);
        this.backgroundDeleteProjectIcon = view;
        this.backgroundExportProjectIcon = view2;
        this.backgroundOpenEditor = view3;
        this.backgroundRenameProjectIcon = view4;
        this.imageViewCancel = constraintLayout;
        this.layoutDeleteProject = constraintLayout2;
        this.layoutExportProject = constraintLayout3;
        this.layoutOpenProject = constraintLayout4;
        this.layoutRenameProject = constraintLayout5;
        this.viewDivider = view5;
    }

    @NonNull
    public static ProjectOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProjectOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ProjectOptionsBinding>inflateInternal(inflater, R.layout.dialog_project_item_options, root, attachToRoot, component);
    }

    @NonNull
    public static ProjectOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving the caller to place the view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProjectOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with a false attach flag means the view gets no layout parameters from a
        // parent.
        return ViewDataBinding.<ProjectOptionsBinding>inflateInternal(inflater, R.layout.dialog_project_item_options, null, false, component);
    }

    public static ProjectOptionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProjectOptionsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from dialog_project_item_options and casts the result to
        // this type.
        return (ProjectOptionsBinding)bind(component, view, R.layout.dialog_project_item_options);
    }
}
