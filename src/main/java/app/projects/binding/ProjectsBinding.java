/*
 * Declares the binding for the project list screen. Its fields expose the RecyclerView, the root
 * ConstraintLayout and an empty-state text, plus the bound ProjectListFragmentViewState. The
 * static inflate and bind overloads create or attach instances for the fragment_project_list
 * layout, with the component-less overloads passing DataBindingUtil's default component on.
 * setProjects, implemented by the generated subclass, stores the state and schedules the
 * visibility updates.
 */
package app.projects.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.ProjectListFragmentViewState;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.bramerel.editor.evtenex.R;

public abstract class ProjectsBinding extends ViewDataBinding {

    public static final int ROOT_VIEW_INDEX = 0;
    public final AppCompatTextView emptyStateText;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public ProjectListFragmentViewState state;

    public ProjectsBinding(Object obj, View root, RecyclerView recyclerView, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView) {
        // The 0 is the local field count, so no observable fields are tracked.
        super(obj, root, ROOT_VIEW_INDEX);
        this.recyclerView = recyclerView;
        this.rootLayout = constraintLayout;
        this.emptyStateText = appCompatTextView;
    }

    public abstract void setProjects(ProjectListFragmentViewState projectListFragmentViewState);

    @NonNull
    public static ProjectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProjectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view itself.
        return ViewDataBinding.<ProjectsBinding>inflateInternal(inflater, R.layout.fragment_project_list, root, attachToRoot, component);
    }

    @NonNull
    public static ProjectsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProjectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is inflated detached and without parent layout
        // parameters.
        return ViewDataBinding.<ProjectsBinding>inflateInternal(inflater, R.layout.fragment_project_list, null, false, component);
    }

    public static ProjectsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProjectsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from fragment_project_list and casts the result.
        return (ProjectsBinding)bind(component, view, R.layout.fragment_project_list);
    }
}
