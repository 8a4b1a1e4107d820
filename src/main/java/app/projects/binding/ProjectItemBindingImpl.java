/*
 * Generated binding for a project list row that turns a ProjectListItemViewState into view
 * properties. setProjectItem and invalidateAll set bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock. It then writes the
 * project name, the size label and the preview container's visibility, and on a full invalidation
 * it sets the preview corner radius. All views are located once in the constructor through
 * mapBindings.
 */
package app.projects.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.bramerel.editor.feature_projects.view.ProjectItemPreviewView;
import com.bramerel.editor.evtenex.R;

import app.analytics2.ViewUtils;

import app.navigation.ProjectListItemViewState;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ProjectItemBindingImpl extends ProjectItemBinding {
    /**
     * Maps the two views that have ids but no binding expressions to slots 5 and 6. Slots 0 to 4
     * come from the layout's binding tags, for 7 slots in all.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    /**
     * Value 1 marks the item as changed and value 2 marks a full invalidation. Starting at -1 sets
     * every bit, so the first pass writes everything.
     */
    public long dirtyFlags = -1;

    public final FrameLayout previewContainer;

    static {
        viewIdIndexes.put(R.id.projectItemPreviewView, 5);
        viewIdIndexes.put(R.id.imageViewOptions, 6);
    }

    public ProjectItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdIndexes));
    }

    private ProjectItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[6], (ShapeableImageView) bindings[1], (ProjectItemPreviewView) bindings[5], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.previewContainer = (FrameLayout) bindings[4];
        // Binding tags are cleared once the views are mapped. The root then holds this object
        // under R.id.dataBinding so the binding can be found again from the view.
        this.previewContainer.setTag(null);
        this.previewImage.setTag(null);
        this.nameText.setTag(null);
        this.sizeText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules the first bind. Until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        int i;
        String str;
        String str2;
        long j;
        synchronized (this) {
            // Flags are read and reset together under the lock. A concurrent setProjectItem
            // therefore either lands before the snapshot or stays pending for the next pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProjectListItemViewState projectListItemViewState = this.item;
        // Nonzero when the item changed or everything was invalidated. For example, flags of 2
        // after invalidateAll give 2 & 3 = 2.
        long j2 = j & 3;
        String str3 = null;
        // With no item set, name and size are bound as null text and the preview container stays
        // visible (0).
        if (j2 == 0 || projectListItemViewState == null) {
            i = 0;
            str2 = null;
        } else {
            str3 = projectListItemViewState.projectItemEntity.getProjectName();
            // Visibility is 0 (VISIBLE) only for a pro project shown to an unsubscribed user;
            // every other combination gives 8 (GONE). For example, isPro true with
            // isUserSubscribed false shows the container, while isPro false hides it whatever the
            // subscription.
            if (!projectListItemViewState.projectItemEntity.isPro() || projectListItemViewState.isUserSubscribed) {
                i = 8;
            } else {
                i = 0;
            }
            String projectSizeCategoryName = projectListItemViewState.projectItemEntity.getProjectSizeCategoryName();
            // A category name, when present, takes precedence over the size's own name.
            if (projectSizeCategoryName != null) {
                str = projectSizeCategoryName;
            } else {
                str = projectListItemViewState.projectItemEntity.getProjectSize().getName();
            }
            str2 = str;
        }
        if (j2 != 0) {
            this.previewContainer.setVisibility(i);
            TextViewBindingAdapter.setText(this.nameText, str3);
            TextViewBindingAdapter.setText(this.sizeText, str2);
        }
        // The corner radius depends only on a dimension resource, so it is applied only on bit
        // value 2 (after invalidateAll), not on every item change.
        if ((j & 2) != 0) {
            ShapeableImageView shapeableImageView = this.previewImage;
            ViewUtils.setCornerRadius(shapeableImageView, shapeableImageView.getResources().getDimension(
                    R.dimen.project_item_preview_corner_radius));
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
            // This assigns instead of ORing, so a pending item bit is replaced. The value 2 still
            // makes j & 3 nonzero, so the item is rebound anyway.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setProjectItem(ProjectListItemViewState projectListItemViewState) {
        // notifyChange informs observers of this binding, and requestRebind schedules
        // executeBindings, which reads this field.
        this.item = projectListItemViewState;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused here, so the item can be set only through setProjectItem.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }
}
