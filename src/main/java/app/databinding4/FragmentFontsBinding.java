/*
 * Holds the views of the fonts screen layout as public final fields, which a generated subclass
 * fills from the inflated root; the layout declares no variables.
 */
package app.databinding4;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentFontsBinding extends ViewDataBinding {

    public final ConstraintLayout container;

    public final ConstraintLayout toolbar;

    public final View divider;

    public final RecyclerView fontsRecycler;

    public FragmentFontsBinding(Object _internalDataBindingComponent, View _root, ConstraintLayout container, ConstraintLayout toolbar, RecyclerView fontsRecycler, View divider) {
        // The 0 tells the base binding that it tracks no observable fields.
        super(_internalDataBindingComponent, _root, 0);
        this.container = container;
        this.toolbar = toolbar;
        this.fontsRecycler = fontsRecycler;
        this.divider = divider;
    }
}
