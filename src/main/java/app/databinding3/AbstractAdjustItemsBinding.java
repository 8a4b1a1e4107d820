package app.databinding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base data-binding class for the adjust-items layout. It keeps references to the top and bottom
 * constraint layouts, the item list and the divider view.
 */
public abstract class AbstractAdjustItemsBinding extends ViewDataBinding {
    public final RecyclerView adjustItemsList;
    public final ConstraintLayout bottomLayout;
    public final View divider;
    public final ConstraintLayout topLayout;

    public AbstractAdjustItemsBinding(Object bindingComponent, View view, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, RecyclerView recyclerView, View view2) {
        // The zero is the count of observed fields: this layout observes none, so no field
        // listeners are set up.
        super(bindingComponent, view, 0);
        this.topLayout = constraintLayout;
        this.bottomLayout = constraintLayout2;
        this.adjustItemsList = recyclerView;
        this.divider = view2;
    }
}
