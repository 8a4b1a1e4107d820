package template.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import template.packlist.TemplatePackViewState;

/**
 * Binding of a highlight pack row (item_template_pack_insta_highlight): the pack name, a show-all
 * button and the row of template previews.
 */
public abstract class TemplateGroupBinding extends ViewDataBinding {
    public final AppCompatTextView showAllButton;
    public final RecyclerView templateRecycler;
    public final AppCompatTextView titleText;
    /**
     * The pack bound last; bind stores it and schedules a rebind.
     */
    public TemplatePackViewState templateGroup;

    protected TemplateGroupBinding(Object bindingComponent, View root, AppCompatTextView showAllButton,
            RecyclerView templateRecycler, AppCompatTextView titleText) {
        super(bindingComponent, root, 0);
        this.showAllButton = showAllButton;
        this.templateRecycler = templateRecycler;
        this.titleText = titleText;
    }

    public abstract void bind(TemplatePackViewState templateGroup);
}
