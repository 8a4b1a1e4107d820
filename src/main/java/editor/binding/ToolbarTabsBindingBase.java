/*
 * Exposes the four views of the toolbar-with-tabs layout as final fields: the app bar, the cancel
 * image, the tab layout and the view pager. The subclass finds these views and passes them in
 * through the constructor, which forwards only the binding component and root to ViewDataBinding.
 */
package editor.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class ToolbarTabsBindingBase extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final AppCompatImageView cancelImage;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public ToolbarTabsBindingBase(Object bindingComponent, View root, AppBarLayout appBarLayout, AppCompatImageView cancelImage, TabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, root, 0);
        this.appBarLayout = appBarLayout;
        this.cancelImage = cancelImage;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
