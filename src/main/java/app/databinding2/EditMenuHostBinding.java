package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a container that includes two child bindings: mainMenu and detailMenu.
 */
public abstract class EditMenuHostBinding extends ViewDataBinding {

    public final EditMenuDetailBinding mainMenu;
    public final ToolsMenuBinding detailMenu;

    public EditMenuHostBinding(Object bindingComponent,
        View root,
        EditMenuDetailBinding mainMenu, ToolsMenuBinding detailMenu) {
        // Reserves two observed-field slots in the base binding.
        super(bindingComponent, root, 2);
        this.mainMenu = mainMenu;
        this.detailMenu = detailMenu;
    }

    public abstract void refreshMenus();
}
