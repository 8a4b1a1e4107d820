/*
 * Generated binding for the project list screen that derives two visibilities from
 * ProjectListFragmentViewState. The empty-state container shows only when the project list is
 * empty, and the empty-state text shows only when the user is not subscribed. setProjects and
 * invalidateAll set bits in dirtyFlags and request a rebind. executeBindings snapshots and clears
 * those bits under the lock, then applies both visibilities whenever either bit is set.
 */
package app.projects.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.NoWhenBranchMatchedException;
import com.google.android.material.appbar.AppBarLayout;
import com.bramerel.editor.evtenex.R;

import app.navigation.ProjectListFragmentViewState;

public final class ProjectsBindingImpl extends ProjectsBinding {
    /**
     * Slots 0 to 2 come from the layout's binding tags: the root, the empty-state text and the
     * empty-state container. These ids fill slots 3 to 7, eight slots in all.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    /**
     * Value 1 means the state changed and value 2 a full invalidation. Starting at -1 marks
     * everything as pending.
     */
    public long dirtyFlags = -1;

    public final LinearLayoutCompat emptyStateContainer;

    static {
        viewIdIndexes.put(R.id.appBarLayout, 3);
        viewIdIndexes.put(R.id.recyclerViewProjects, 4);
        viewIdIndexes.put(R.id.imageViewIconBlankPage, 5);
        viewIdIndexes.put(R.id.textViewTitleBlankPage, 6);
        viewIdIndexes.put(R.id.textViewSubtitleBlankPage, 7);
    }

    public ProjectsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdIndexes));
    }

    private ProjectsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view with id recyclerViewProjects sits in slot 4 and becomes recyclerView. Slot 1 is
        // the empty-state text.
        super(bindingComponent, root, (RecyclerView) bindings[4], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[1]);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[3];
        AppCompatImageView imageViewIconBlankPage = (AppCompatImageView) bindings[5];
        AppCompatTextView textViewSubtitleBlankPage = (AppCompatTextView) bindings[7];
        AppCompatTextView textViewTitleBlankPage = (AppCompatTextView) bindings[6];
        this.emptyStateContainer = (LinearLayoutCompat) bindings[2];
        // Binding tags are cleared after mapping, and the root is then tagged with this binding
        // under R.id.dataBinding.
        this.emptyStateContainer.setTag(null);
        this.rootLayout.setTag(null);
        this.emptyStateText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        int i;
        int i2;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProjectListFragmentViewState projectsListViewState = this.state;
        // Nonzero after setProjects (value 1) or invalidateAll (value 2).
        long j2 = j & 3;
        if (j2 != 0 && projectsListViewState != null) {
            // An empty list gives 0 (VISIBLE) for the empty-state container; any other list gives
            // 8 (GONE).
            boolean isEmpty = projectsListViewState.getProjectItemViewStateList().isEmpty();
            if (isEmpty) {
                i = 0;
            } else if (isEmpty) {
                throw new NoWhenBranchMatchedException();
            } else {
                i = 8;
            }
            // Subscribed users get 8 (GONE) for the empty-state text and everyone else gets 0
            // (VISIBLE). For example, three projects for a subscriber hide both views, while an
            // empty list for a non-subscriber shows both.
            boolean z = projectsListViewState.isUserSubscribed();
            if (z) {
                i2 = 8;
            } else if (z) {
                throw new NoWhenBranchMatchedException();
            } else {
                i2 = 0;
            }
        } else {
            // With no state set, both views are made visible.
            i = 0;
            i2 = 0;
        }
        if (j2 != 0) {
            this.emptyStateContainer.setVisibility(i);
            this.emptyStateText.setVisibility(i2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 2 drops a pending value 1, but j & 3 stays nonzero, so the state is still
            // applied.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setProjects(ProjectListFragmentViewState projectListFragmentViewState) {
        // notifyChange informs observers of this binding, and requestRebind schedules
        // executeBindings, which reads this field.
        this.state = projectListFragmentViewState;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the state is set only through setProjects.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
