/*
 * Shows the selected project size as a title and a width-by-height subtitle. setItem stores the
 * list and sets bit 1, and invalidateAll sets bit 2. executeBindings takes both bits under the
 * lock, finds the first entry marked selected, and writes its description string and dimensions to
 * titleText and subtitleText, which come from the superclass together with item. The other mapped
 * views are passed to the superclass without being bound.
 */
package app.databinding2;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.base.ProjectSizeItem;
import app.ui.base.ProjectSizeList;

import com.google.android.material.appbar.AppBarLayout;
import com.bramerel.editor.evtenex.R;
import com.bramerel.editor.evtenex.ui.main.create.view.CreateProjectSizePreviewView;
import kotlin.jvm.internal.Intrinsics;

public final class ProjectSizeBindingImpl extends ProjectSizeBinding {

    /**
     * Layout ids mapped to slots 3 to 7; slots 0 to 2 are the tagged root, subtitle and title
     * views.
     */
    public static final SparseIntArray sViewIdIndexes;
    public long dirtyFlags;

    static {
        sViewIdIndexes = new SparseIntArray();
        sViewIdIndexes.put(R.id.appBarLayout, 3);
        sViewIdIndexes.put(R.id.buttonBack, 4);
        sViewIdIndexes.put(R.id.buttonApply, 5);
        sViewIdIndexes.put(R.id.projectSizePreviewView, 6);
        sViewIdIndexes.put(R.id.recyclerViewProjectSizes, 7);
    }

    public ProjectSizeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots, passed to the superclass in its parameter order rather than in slot order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewIdIndexes));
    }

    // Receives the views mapped once from the layout.
    private ProjectSizeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppBarLayout) bindings[3], (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[5], (CreateProjectSizePreviewView) bindings[6],
                (RecyclerView) bindings[7], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void setItem(ProjectSizeList value) {
        this.item = value;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }

        ProjectSizeList item = this.item;
        String titleText = null;
        String sizeText = null;

        // A null list leaves both strings null. A list with no selected entry, or one whose
        // projectSize is null, gives empty strings.
        if ((dirty & 3) != 0 && item != null) {
            Context ctx = getRoot().getContext();
            Intrinsics.checkNotNullParameter(ctx, "context");
            ProjectSizeItem selectedItem = null;
            // The first selected entry wins, and any later selected ones are ignored.
            for (ProjectSizeItem i : item.items) {
                if (i.selected) {
                    selectedItem = i;
                    break;
                }
            }
            if (selectedItem != null && selectedItem.projectSize != null) {
                // getDescription supplies a string resource id, which is resolved through the root
                // view's context.
                titleText = ctx.getString(selectedItem.projectSize.getDescription());
                Intrinsics.checkNotNullExpressionValue(titleText, "context.getString(it)");
            } else {
                titleText = "";
            }
            // The search runs again for the subtitle and finds the same entry, because the list
            // does not change in between.
            selectedItem = null;
            for (ProjectSizeItem i : item.items) {
                if (i.selected) {
                    selectedItem = i;
                    break;
                }
            }
            if (selectedItem != null && selectedItem.projectSize != null) {
                // The int casts drop any fractional part; a size of 1080 by 1920 gives "1080 x
                // 1920".
                sizeText = (int) selectedItem.projectSize.getWidth() + " x " + (int) selectedItem.projectSize.getHeight();
            } else {
                sizeText = "";
            }
        }

        // Both texts are written on every flagged rebind, and both are null when the list is null.
        if ((dirty & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleText);
            TextViewBindingAdapter.setText(this.subtitleText, sizeText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
