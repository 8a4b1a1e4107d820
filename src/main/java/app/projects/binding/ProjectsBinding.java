package app.projects.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.ProjectListFragmentViewState;

public abstract class ProjectsBinding extends ViewDataBinding {

    /**
     * Passed as the local field count. 0 means state is a plain variable and is not observed.
     */
    public static final int ROOT_VIEW_INDEX = 0;
    public final AppCompatTextView emptyStateText;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    /**
     * Read by ProjectsBindingImpl.b to toggle the empty-state views.
     */
    public ProjectListFragmentViewState state;

    public ProjectsBinding(Object obj, View root, RecyclerView recyclerView, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView) {
        super(obj, root, ROOT_VIEW_INDEX);
        this.recyclerView = recyclerView;
        this.rootLayout = constraintLayout;
        this.emptyStateText = appCompatTextView;
    }

    public abstract void setProjects(ProjectListFragmentViewState projectListFragmentViewState);
}
