/*
 * Shows a colour-list group title as header text. setHeaderItem stores the item and sets bit 1,
 * and invalidateAll sets bit 2. executeBindings clears the bits under the lock, looks up the
 * title's string resource through the root view's context and writes it to headerText.
 */
package app.databinding2;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.shape.color.ColorListItem;

import com.bramerel.editor.evtenex.R;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderBindingImpl extends HeaderBinding {

    public long dirtyFlags;
    /**
     * Header text view taken from mapping slot 1; it is kept here because the abstract class
     * exposes no views.
     */
    public final AppCompatTextView headerText;

    public HeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root ConstraintLayout and 1 the header text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    // Receives the views mapped once from the layout.
    private HeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.headerText = (AppCompatTextView) bindings[1];
        this.headerText.setTag(null);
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
    public final void setHeaderItem(ColorListItem.GroupTitle value) {
        this.headerItem = value;
        synchronized (this) {
            this.dirtyFlags |= 1;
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

        ColorListItem.GroupTitle item = this.headerItem;
        String title = null;

        // A null item leaves title null, so the text view is given null on rebind.
        if ((dirty & 3) != 0 && item != null) {
            Context ctx = getRoot().getContext();
            // Kotlin null checks; each one throws NullPointerException naming the value if that
            // value is null.
            Intrinsics.checkNotNullParameter(ctx, "context");
            // headerTitleRes is a string resource id; an unknown id makes getString throw
            // Resources.NotFoundException.
            title = ctx.getResources().getString(item.headerTitleRes);
            Intrinsics.checkNotNullExpressionValue(title, "context.resources.getString(headerTitleRes)");
        }

        if ((dirty & 3) != 0) {
            // Runs for either bit, so a full invalidate reads the resource again against the
            // current context.
            TextViewBindingAdapter.setText(this.headerText, title);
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
