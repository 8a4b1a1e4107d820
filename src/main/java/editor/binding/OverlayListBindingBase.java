/*
 * Holds the RecyclerView found by the overlay list binding so callers can reach it; there are no
 * data variables.
 */
package editor.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OverlayListBindingBase extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public OverlayListBindingBase(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }
}
