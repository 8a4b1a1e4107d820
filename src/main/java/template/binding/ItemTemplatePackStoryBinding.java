package template.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of a story pack row (item_template_pack_story): the same views and pack binding as a
 * highlight row, with the story previews in its list.
 */
public final class ItemTemplatePackStoryBinding extends ItemTemplatePackInstaHighlightBinding {

    public ItemTemplatePackStoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
