package template.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the pack list layout. It only exposes the list view; no state is bound.
 */
public abstract class TemplatePackListBinding extends ViewDataBinding {
    public static final int defaultFlags = 0;
    public final RecyclerView templateList;

    /**
     * Bound state changes nothing in the views.
     */
    public abstract void bindItems();

    public TemplatePackListBinding(Object obj, View view, RecyclerView recyclerView) {
        super(obj, view, 0);
        this.templateList = recyclerView;
    }
}
