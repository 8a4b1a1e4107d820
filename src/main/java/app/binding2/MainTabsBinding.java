package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the tabbed screen with app bar, cancel button, tab strip and pager. It has no
 * variables, so every view is set once in the constructor.
 */
public abstract class MainTabsBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    public MainTabsBinding(Object _bindingComponent, View _root,
            AppBarLayout appBarLayout, AppCompatImageView imageViewCancel, TabLayout tabLayout,
            ViewPager viewPager) {
        super(_bindingComponent, _root, 0);
        this.appBarLayout = appBarLayout;
        this.imageViewCancel = imageViewCancel;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
    public final AppBarLayout appBarLayout;
    public final AppCompatImageView imageViewCancel;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
}
