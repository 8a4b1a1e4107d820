package template.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of one story template (item_template_story): the same preview and pro badge as a pack
 * detail item, in the story row's shape.
 */
public final class ItemTemplateStoryBinding extends ItemTemplatePackDetailBinding {

    public ItemTemplateStoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
