/*
 * Gives typed access to the main screen's create-project button and bottom navigation view. A
 * subclass locates both and passes them in, and the constructor stores them in final fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public abstract class MainNavBinding extends ViewDataBinding {
    public final ExtendedFloatingActionButton createProjectButton;

    public final BottomNavigationView bottomNavigation;

    public MainNavBinding(Object _bindingComponent, View _root,
            ExtendedFloatingActionButton createProjectButton,
            BottomNavigationView bottomNavigation) {
        // The trailing 0 means the base class watches no observable fields for this binding.
        super(_bindingComponent, _root, 0);
        this.createProjectButton = createProjectButton;
        this.bottomNavigation = bottomNavigation;
    }
}
