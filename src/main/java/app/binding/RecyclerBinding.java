package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for a layout with one RecyclerView. A count of 0 means no observable local fields are
 * tracked.
 */
public abstract class RecyclerBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    public final RecyclerView recyclerView;

    public RecyclerBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, DEFAULT_FLAGS);
        this.recyclerView = recyclerView;
    }
}
