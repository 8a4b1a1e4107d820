/*
 * Holds a searchable list layout's search field, top and bottom layouts, clear button, list and
 * two dividers, plus the last TextColorViewState stored in it. The getters give that search field
 * and state to code that works with the binding through this base type.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import textcolor.TextColorViewState;

public abstract class ShapeListBinding extends ViewDataBinding {

    public final AppCompatEditText searchField;

    public final ConstraintLayout topLayout;

    public final ConstraintLayout bottomLayout;

    public final AppCompatImageView clearButton;

    public final RecyclerView listView;

    public TextColorViewState mShapeListState;

    public final View dividerTop;
    public final View dividerBottom;

    public abstract void setShapeListState(TextColorViewState textColorViewState);

    /**
     * The argument order is search field, top layout, bottom layout, clear button, list, top
     * divider, bottom divider. The two layouts and the two dividers share types, so swapping them
     * still compiles.
     */
    public ShapeListBinding(Object obj, View view, AppCompatEditText appCompatEditText, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AppCompatImageView appCompatImageView, RecyclerView recyclerView, View view2, View view3) {
        super(obj, view, 0);
        this.searchField = appCompatEditText;
        this.topLayout = constraintLayout;
        this.bottomLayout = constraintLayout2;
        this.clearButton = appCompatImageView;
        this.listView = recyclerView;
        this.dividerTop = view2;
        this.dividerBottom = view3;
    }

    /** The search field, by the name the colour controllers use. */
    public AppCompatEditText getEditTextSearchColor() {
        return searchField;
    }

    /**
     * Returns whatever mShapeListState holds, which is null until something assigns it.
     */
    public TextColorViewState getShapeListState() {
        return mShapeListState;
    }
}
