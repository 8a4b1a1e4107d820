/*
 * Holds a header row's close, edit and delete icons, its header and content layouts and a divider
 * view. It declares no state variable and no observable fields.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderItemBinding extends ViewDataBinding {
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView deleteIcon;
    public final View headerDivider;
    public final ConstraintLayout headerLayout;
    public final AppCompatImageView closeIcon;
    public final AppCompatImageView editIcon;

    /**
     * The icons come in the order close, edit, delete, and the two layouts in the order header,
     * content. Arguments of the same type can be swapped without a compile error.
     */
    public HeaderItemBinding(Object obj, View view, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, View view2) {
        super(obj, view, 0);
        this.closeIcon = appCompatImageView;
        this.editIcon = appCompatImageView2;
        this.deleteIcon = appCompatImageView3;
        this.headerLayout = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.headerDivider = view2;
    }
}
