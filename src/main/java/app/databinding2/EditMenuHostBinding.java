/*
 * Abstract base that stores the two child bindings of an edit menu container and requires a
 * refreshMenus method. EditMenuContainerBinding supplies both children and implements that method.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a container that includes two child bindings: layoutDetailMenu and layoutMainMenu.
 */
public abstract class EditMenuHostBinding extends ViewDataBinding {

    public final EditMenuDetailBinding layoutDetailMenu;
    public final ToolsMenuBinding layoutMainMenu;

    public EditMenuHostBinding(Object bindingComponent,
        View root,
        EditMenuDetailBinding layoutDetailMenu, ToolsMenuBinding layoutMainMenu) {
        // Declares two local field slots with ViewDataBinding.
        super(bindingComponent, root, 2);
        this.layoutDetailMenu = layoutDetailMenu;
        this.layoutMainMenu = layoutMainMenu;
    }

    public abstract void refreshMenus();
}
